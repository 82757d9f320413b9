/*
 * An empty final class with no fields or methods.
 */
package com.garsalia.shell;

public final class ShellMarker {
}

/*
 * Marks an object that can report a String label.
 */
package com.s.label;

public interface Labeled {
    String getLabel();
}

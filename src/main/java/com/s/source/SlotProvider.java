/*
 * Looks up a Slot by an int index.
 */
package com.s.source;

public interface SlotProvider {
    Slot get(int index);
}

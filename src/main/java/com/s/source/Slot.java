/*
 * Gives access to a unit of bytes together with its size.
 */
package com.s.source;

public interface Slot {
    byte[] getBytes();

    int size();
}

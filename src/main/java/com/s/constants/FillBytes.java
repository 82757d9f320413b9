/*
 * Holds a fixed six-byte array in which every element is -103.
 */
package com.s.constants;

public class FillBytes {
    public static final byte[] FILL = {-103, -103, -103, -103, -103, -103};
}

package com.s.transaction;

/**
 * Holds a fixed two-byte value that getBytes hands out.
 */
public class ByteConstant {
    private static final byte[] payload = {2, 32};
    // Opaque bookkeeping; only the parity checks below depend on it
    private static int state = 9 % 128;
    private static int counter;

    // Returns the shared array itself, not a copy
    public static byte[] getBytes() {
        int current = counter;
        byte[] data = payload;
        int next = current + 93;
        state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return data;
    }
}

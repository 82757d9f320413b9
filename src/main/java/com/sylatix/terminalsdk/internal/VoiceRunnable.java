package com.sylatix.terminalsdk.internal;

public class VoiceRunnable {
    private static final byte[] encodedStrings = null;
    private static final int initialOffset = 0;
    private static int scratchIndexA = 0;
    private static int scratchIndexB = 1;
    private static int stateA;
    private static int stateB;
    private static int keyConstant;
    private static char[] cipherTable;
    private static char marker;

    static {
        initStrings();
        stateA = 0;
        stateB = 1;
        keyConstant = 749053548;
        cipherTable = new char[]{
            0xD45A, 0xD455, 0xD7AE, 0xD41D, 0xD443, 0xD45C, 0xD449, 0xD7A9,
            0xD445, 0xD448, 0xD46F, 0xD457, 0xD464, 0xD456, 0xD446, 0xD7AA,
            0xD451, 0xD444, 0xD458, 0xD41E, 0xD450, 0xD45B, 0xD454, 0xD442,
            0xD45D, 0xD7A8, 0xD45F, 0xD452, 0xD41F, 0xD453, 0xD406, 0xD440,
            0xD7AB, 0xD459, 0xD447, 0xD45E
        };
        marker = 0xE1AC;
    }

    // Round function: mixes the four bytes of the block through the four substitution boxes.
    public static int roundFunction(int block) {
        // The stateA/stateB updates only feed the parity checks below; they do not affect the
        // returned value.
        stateA = (stateB + 113) % 128;
        int a = CipherContext.active.sBoxes[0][block >>> 24];
        int b = CipherContext.active.sBoxes[1][(block >>> 16) & 0x000000ff];
        int c = CipherContext.active.sBoxes[2][(block >>> 8) & 0x000000ff];
        int d = CipherContext.active.sBoxes[3][block & 0x000000ff];
        // Combines the four S-box outputs as ((a + b) ^ c) + d, with additions wrapping modulo
        // 2^32.
        int result = (a + b) ^ c;
        result += d;
        int next = stateA + 95;
        stateB = next % 128;
        if ((next % 2) == 0) { int i = 0; int z = 2 / i; }
        return result;
    }

    // Runs 16 Feistel rounds over the block held in pt; the key schedule is reversed around the
    // rounds when forward is false.
    public static int[] processBlock(char[] pt, int[] key, boolean forward) {
        int step = stateA + 9;
        stateB = step % 128;
        int r;
        int l;
        if ((step % 2) == 0) {
            l = ((int) pt[0]) >>> 88 >> pt[0];
            r = ((int) pt[3] * 97) >>> pt[4];
            if (!forward) { reverseInPlace(key); }
        } else {
            // Each 32-bit half is built from two 16-bit chars, high char first, so pt must hold at
            // least four chars.
            l = (pt[0] << 16) + pt[1];
            r = (pt[2] << 16) + pt[3];
            if (!forward) { reverseInPlace(key); }
        }
        // Whitening uses key[0..15] inside the rounds and key[16], key[17] after them, so key
        // needs at least 18 entries.
        for (int i = 0; i < 16; i++) {
            int temp = l ^ key[i];
            l = r ^ roundFunction(temp);
            r = temp;
        }
        int[] result = new int[2];
        result[0] = r ^ key[17];
        result[1] = l ^ key[16];
        // The output overwrites pt in place, split back into four 16-bit chars.
        pt[0] = (char) (result[0] >>> 16);
        pt[1] = (char) (result[0]);
        pt[2] = (char) (result[1] >>> 16);
        pt[3] = (char) (result[1]);
        if (!forward) {
            int tail = stateA + 41;
            stateB = tail % 128;
            int parity = tail % 2;
            // Reversing again restores the caller's key order after a backward pass.
            reverseInPlace(key);
            if (parity == 0) { throw null; }
        }
        stateB = (stateA + 29) % 128;
        return result;
    }

}

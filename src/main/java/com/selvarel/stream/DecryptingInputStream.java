/*
 * Decrypts a wrapped stream in 8-byte blocks. fillBuffer reads a full block, transformBlock
 * decrypts it in place, and the read methods hand out its bytes. A one-byte lookahead shows when a
 * block is the last one, whose final byte gives how many padding bytes to drop. Mode 3 chains each
 * block with the one before it, starting from the IV. Four subkeys come from the key in the
 * constructor.
 */
package com.selvarel.stream;

import com.stripe.bbpos.bbdevice.v_2;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecryptingInputStream extends FilterInputStream {
    /**
     * Decrypted bytes of the current block; position is the next index to hand out, and
     * blockLength is how many are usable.
     */
    private byte[] outBlock;
    private int mode;
    /**
     * One-byte lookahead from the wrapped stream; Integer.MAX_VALUE means not read yet, and a
     * negative value means end of stream.
     */
    private int nextByte;
    private int position;
    private int blockLength;
    private byte[] chain;
    private byte[] savedChain;
    private int rounds;
    private int subKey0;
    private int subKey1;
    private int subKey2;
    private int subKey3;
    /**
     * 32768 × (√5 − 1) is about 40503, which is out of short range and wraps to -25033.
     */
    private static final short DELTA = (short) (int) (Math.pow(2.0, 15.0) * (Math.sqrt(5.0) - 1.0));

    /**
     * Returns the next plaintext byte as 0 to 255, or -1 at end.
     */
    public int read() throws IOException {
        fillBuffer();
        if (position >= blockLength) return -1;
        return outBlock[position++] & 0xFF;
    }

    /**
     * Copies byte by byte, refilling as needed. With length 10 and 6 bytes left, the loop stops at
     * offset + 6 and returns 10 − 4 = 6. It returns -1 only if nothing was copied.
     */
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int end = offset + length;
        for (int index = offset; index < end; index++) {
            fillBuffer();
            if (position >= blockLength) {
                if (index == offset) {
                    return -1;
                }
                return length - (end - index);
            }
            buffer[index] = outBlock[position++];
        }
        return length;
    }

    private static final int BLOCK_SIZE = 8;

    // Decrypts the current block in place; mode 3 XORs it with the previous ciphertext block.
    private void transformBlock() {
        // The ciphertext is saved before being overwritten in place; after this block it becomes
        // the chain value for the next one.
        if (mode == 3) {
            System.arraycopy(outBlock, 0, savedChain, 0, outBlock.length);
        }
        // Each half is read big-endian; the masks stop sign extension of the byte values.
        int v0 = ((outBlock[0] << 24) & 0xFF000000) + ((outBlock[1] << 16) & 0x00FF0000) +
                ((outBlock[2] << 8) & 0x0000FF00) + (outBlock[3] & 0xFF);
        int v1 = ((outBlock[4] << 24) & 0xFF000000) + ((outBlock[5] << 16) & 0xFF0000) +
                ((outBlock[6] << 8) & 0xFF00) + (outBlock[7] & 0xFF);
        // Each round undoes v1 first and then v0, using DELTA and the round number through v_2.a.
        for (int i = 0; i < rounds; i++) {
            v1 -= v_2.a(rounds, i, DELTA, v0) ^ ((v0 << 4) + subKey2) ^ ((v0 >>> 5) + subKey3);
            v0 -= v_2.a(rounds, i, DELTA, v1) ^ ((v1 << 4) + subKey0) ^ ((v1 >>> 5) + subKey1);
        }

        outBlock[0] = (byte) (v0 >> 24);
        outBlock[1] = (byte) (v0 >> 16);
        outBlock[2] = (byte) (v0 >> 8);
        outBlock[3] = (byte) (v0);
        outBlock[4] = (byte) (v1 >> 24);
        outBlock[5] = (byte) (v1 >> 16);
        outBlock[6] = (byte) (v1 >> 8);
        outBlock[7] = (byte) (v1);
        // The XOR uses the previous ciphertext block, or the IV for the first block; then the
        // saved ciphertext moves into chain.
        if (mode == 3) {
            for (int i = 0; i < BLOCK_SIZE; i++) {
                outBlock[i] ^= chain[i];
            }
            System.arraycopy(savedChain, 0, chain, 0, savedChain.length);
        }
    }

    /**
     * key needs at least two ints. A key2 of 0 selects the first subkey derivation; any other
     * value selects the second.
     */
    public DecryptingInputStream(InputStream inputStream, int[] key, int key2, byte[] iv, int rounds, int mode) {
        super(inputStream);
        // Rounds are clamped to 5 through 16: 3 becomes 5, and 32 becomes 16.
        this.rounds = Math.min(Math.max(rounds, 5), 16);
        this.nextByte = Integer.MAX_VALUE;
        outBlock = new byte[BLOCK_SIZE];
        chain = new byte[BLOCK_SIZE];
        savedChain = new byte[BLOCK_SIZE];
        // Starting position at BLOCK_SIZE marks the buffer as used up, so the first read fills a
        // block.
        position = BLOCK_SIZE;
        this.mode = mode;
        blockLength = BLOCK_SIZE;
        if (mode == 3) {
            // Mode 3 requires iv to hold at least 8 bytes, used as the initial chain.
            System.arraycopy(iv, 0, chain, 0, BLOCK_SIZE);
        }
        long y = key[0] & 0xFFFFFFFFL;
        // key[0] gives the high 32 bits and key[1] the low 32 bits of one 64-bit value.
        long value = (y << 32) | (key[1] & 0xFFFFFFFFL);
        if (key2 == 0) {
            subKey0 = (int) value;
            subKey1 = (int) (DELTA * (value >> 3) >> 32);
            subKey2 = (int) (value >> 32);
            subKey3 = (int) ((value >> 3) + DELTA);
            return;
        }
        subKey0 = (int) value;
        subKey1 = (int) (value) * key2;
        subKey2 = (int) (value) ^ key2;
        subKey3 = (int) (value >> 32);
    }

    /**
     * Fills a new block only when the current one is used up, then returns blockLength.
     */
    private int fillBuffer() throws IOException {
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }
        int bytesRead = 0;
        if (position == BLOCK_SIZE) {
            outBlock[0] = (byte) nextByte;
            if (nextByte >= 0) {
                bytesRead = 1;
                // A read may return fewer bytes than asked, so this loops until the block is full
                // or the stream ends.
                do {
                    int len = in.read(outBlock, bytesRead, BLOCK_SIZE - bytesRead);
                    if (len <= 0) {
                        break;
                    }
                    bytesRead += len;
                }
                while (bytesRead < BLOCK_SIZE);
                // Input that ends partway through a block throws IllegalStateException, not
                // IOException.
                if (bytesRead < BLOCK_SIZE) {
                    throw new IllegalStateException("unexpected block size");
                }
                transformBlock();
                // Reading ahead now tells, before any byte of this block is given out, whether it
                // is the last block.
                nextByte = in.read();
                position = 0;
                // For the last block the final byte is the padding count: a final byte of 3 leaves
                // 5 bytes, and 8 leaves none.
                blockLength = nextByte < 0 ? BLOCK_SIZE - (outBlock[BLOCK_SIZE - 1] & 0xFF) : BLOCK_SIZE;
            } else {
                // A new block is needed but the stream is already at end, as with empty input: end
                // of stream.
                position = 0;
                blockLength = 0;
            }
        }
        return blockLength;
    }

    /**
     * Counts only the bytes left in the current block, and may read from the stream to fill one.
     */
    public int available() throws IOException {
        fillBuffer();
        return blockLength - position;
    }

    /**
     * Mark and reset are not supported because the lookahead and chain state cannot be rewound.
     */
    public boolean markSupported() {
        return false;
    }

    /**
     * Decrypts and throws away one byte at a time, and returns how many were skipped; a count of
     * zero or less skips nothing.
     */
    public long skip(long bytes) throws IOException {
        long i;
        for (i = 0; i < bytes; i++) {
            int b = read();
            if (b == -1) {
                break;
            }
        }
        return i;
    }
}

/*
 * Decrypts a stream made of 8-byte blocks as it is read. fillBuffer pulls one full block plus one
 * read-ahead byte from a 4096-byte BufferedInputStream, runs transformBlock on the block, and
 * read, read(byte[],...), available and skip hand out the result. transformBlock runs several
 * rounds over two big-endian ints using the four key words that setKey sets once in the
 * constructor. Mode 3 XORs each block with the previous ciphertext block, starting from the IV.
 * The read-ahead byte shows whether a block is the last one, and that block's final byte gives the
 * pad length to drop.
 */
package com.s.l;

import com.stripe.bbpos.bbdevice.v_2;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecryptingInputStream extends FilterInputStream {


    /**
     * Both start at 8 so the first fillBuffer call sees a used-up buffer and loads a block;
     * bufferLimit stays 8 except after the last block, where it leaves out the padding.
     */
    private int    bufferPos     = 8;
    private int    bufferLimit   = 8;
    private byte[] buffer     = new byte[8];
    /**
     * In mode 3, chainBuffer holds what gets XORed into the next decrypted block: first the IV,
     * then each previous ciphertext block. chainSave keeps the current ciphertext while the buffer
     * is overwritten.
     */
    private byte[] chainBuffer = new byte[8];
    private byte[] chainSave  = new byte[8];
    private int    keyA, keyB, keyC, keyMixC;
    /**
     * Integer.MAX_VALUE means nothing has been read ahead yet; otherwise this holds the first byte
     * of the next block, or -1 at end of input.
     */
    private int    pendingByte   = Integer.MAX_VALUE;
    /**
     * Runs from 1 to maxWindow and then wraps back to 1; it is only used when window differs from
     * maxWindow.
     */
    private int    windowCounter = 1;
    private final int maxWindow;
    private final int window;
    private int     rounds;
    private int     mode;


    /**
     * 2^15 times (sqrt(5) - 1) is about 40503.07; truncating to int gives 40503, and narrowing to
     * short gives 40503 - 65536 = -25033.
     */
    private final static short goldenShort = (short)(int)(Math.pow(2.0, 15.0) * (Math.sqrt(5.0) - 1.0));



    /**
     * Sets window and maxWindow to 100 each, so fillBuffer transforms every block.
     */
    public DecryptingInputStream(InputStream in, int[] key, int type, byte[] iv, int iterations, int mode)
    {
        this(in, key, type, iv, iterations, mode, 100, 100);
    }

    /**
     * Type 0 takes the setKeyFromLong path; any other type mixes the type into the key words. For
     * example, with type 2, keyA is the low 32 bits, keyMixC is twice that, keyB is the low bits
     * XOR 2 and keyC is the high 32 bits.
     */
    private void setKey(long key, int type)
    {
        if ( type == 0 )
            setKeyFromLong(key);
        else
        {
            keyA    = (int)key;
            keyMixC = (int)key*type;
            keyB    = type^(int)key;
            keyC    = (int)(key >> 32);
        }

    }

    @Override
    public int read() throws IOException
    {
        fillBuffer();
        if ( bufferPos < bufferLimit )
            return buffer[bufferPos++] & 0xFF;
        return -1;
    }

    public DecryptingInputStream(InputStream in, int[] key, int type, byte[] iv, int iterations, int mode, int window, int maxWindow)
    {
        // The 4096-byte buffer means fillBuffer's one-byte reads mostly come from memory.
        super(new BufferedInputStream(in, 1 << 12));
        // Clamps the round count to 5..16: 3 becomes 5 and 20 becomes 16.
        this.rounds = Math.min(Math.max(iterations, 5), 16);
        this.mode = mode;
        // Only mode 3 reads the IV, and then it needs at least 8 bytes.
        if ( mode == 3 )
            System.arraycopy(iv, 0, chainBuffer, 0, 8);

        // key[0] becomes the high 32 bits and key[1] the low 32 bits; the mask stops a negative
        // key[1] from sign-extending over the high half.
        long var =  (((long)key[0] & 0xFFFFFFFFL) << 32) | ((long)key[1] & 0xFFFFFFFFL);
        setKey(var, type);

        this.window = window;
        this.maxWindow = maxWindow;

    }

    /**
     * Copies one byte at a time through fillBuffer. Returns -1 when nothing was copied, otherwise
     * the number of bytes copied; for example, offset 0 and length 10 with input ending after 6
     * bytes gives 10 - (10 - 6) = 6.
     */
    @Override
    public int read(byte[] bytes, int offset, int length) throws IOException
    {
        int end = offset + length;
        for ( int dst = offset; dst < end; dst++ )
        {
            fillBuffer();
            if ( bufferPos < bufferLimit )
                bytes[dst] = buffer[bufferPos++];
            else
                return (dst == offset ? -1 : length - (end - dst));
        }
        return length;
    }

    private void xorWithChain()
    {
        for ( int i = 0; i < 8; ++i )
            buffer[i] ^= chainBuffer[i];
    }

    /**
     * With window 2 and maxWindow 4, blocks 1 and 2 of each group of four are transformed and
     * blocks 3 and 4 pass through unchanged.
     */
    private void advanceCounter()
    {
        if ( windowCounter < maxWindow )
            ++windowCounter;
        else
            windowCounter = 1;
    }
    /**
     * keyA and keyB take the low and high 32 bits. keyMixC is the top 32 bits of (key >> 3) times
     * goldenShort, and keyC is the low 32 bits of (key >> 3) plus goldenShort; the shift is
     * arithmetic, so a negative key stays negative.
     */
    private void setKeyFromLong(long key)
    {
        keyA = (int)key;
        keyMixC = (int)( ( (key >> 3) * goldenShort ) >> 32);
        keyB = (int)(key >> 32);
        keyC = (int)((key >> 3) + goldenShort);
    }
    private void transformBlock()
    {
        // The ciphertext must be saved before it is overwritten in place, because it becomes the
        // chain value for the next block.
        if ( mode == 3 )
            System.arraycopy(buffer, 0, chainSave, 0, buffer.length);

        // convert an 8-byte block to two ints
        int v0 = ((((0xff & buffer[0]) << 24)) + (((0xff & buffer[1])) << 16) + (((0xff & buffer[2])) << 8) + ((0xff & buffer[3])));
        // Bytes are joined big-endian, and masking with 0xff stops negative bytes from
        // sign-extending.
        int v1 = ((((0xff & buffer[4]) << 24)) + (((0xff & buffer[5])) << 16) + (((0xff & buffer[6])) << 8) + ((0xff & buffer[7])));

        // transform
        for ( int i = 0; i < rounds; i++ )
        {
            // + binds tighter than ^, so each update XORs three terms and subtracts the result,
            // with int overflow wrapping around. v1 is updated first, and the v0 update reads the
            // new v1, so the two lines cannot be swapped.
            v1 -= (v0 << 4) + keyB ^ (v0 >>> 5) + keyC ^ v_2.a(rounds, i, goldenShort, v0);
            v0 -= (v1 << 4) + keyA ^ (v1 >>> 5) + keyMixC ^ v_2.a(rounds, i, goldenShort, v1);
        }

        // write the two ints back as 8-byte block
        buffer[0] = (byte)(v0 >> 24);
        buffer[1] = (byte)(v0 >> 16);
        buffer[2] = (byte)(v0 >> 8);
        buffer[3] = (byte)v0;
        buffer[4] = (byte)(v1 >> 24);
        buffer[5] = (byte)(v1 >> 16);
        buffer[6] = (byte)(v1 >> 8);
        buffer[7] = (byte)v1;

        // After XORing with the old chain value, the saved ciphertext becomes the chain value for
        // the next block; blocks skipped by the window never reach this step.
        if ( mode == 3 )
        {
            xorWithChain();
            System.arraycopy(chainSave, 0, chainBuffer, 0, chainSave.length);
        }

    }

    /**
     * Loads a new block only once the current one is fully used; otherwise it just returns the
     * current limit.
     */
    private int fillBuffer() throws IOException
    {
        // Primes the read-ahead byte on the first call only.
        if ( pendingByte == Integer.MAX_VALUE )
            pendingByte = in.read();

        // if we're at the start of a block, read the entire thing
        if ( bufferPos == 8 )
        {
            // we need to read enough to detect the size of the pad so we complicate things here
            buffer[0] = (byte)pendingByte;
            // Hitting end of input at a block start, or getting a short block, throws instead of
            // returning a partial block.
            if ( pendingByte < 0 )
                throw new IllegalStateException("unexpected block size");

            int    count      = 1;
            int    read       = 0;

            // in.read may return fewer bytes than asked for, so this loops until it has 8 bytes or
            // the input stops giving any.
            while ( (count < 8) && (read = in.read(buffer, count, 8 - count)) > 0 )
                count += read;

            if ( count < 8 )
                throw new IllegalStateException("unexpected block size");


            // When window equals maxWindow, as with the defaults, every block is transformed and
            // the counter is never touched.
            if ( window == maxWindow )
            {
                transformBlock();

            }
            else
            {
                if ( windowCounter <= window )
                    transformBlock();
                advanceCounter();
            }


            // This one-byte read-ahead is how the code knows a block is the last before handing it
            // out.
            read = in.read();



            // reset the position and limit according to the read-ahead byte;
            // after the last block its final byte gives the pad length
            bufferPos = 0;
            // For example, at end of input with buffer[7] equal to 3, bufferLimit becomes 5 and
            // callers see 5 of the 8 bytes.
            if ( read >= 0 )
                bufferLimit = 8;
            else
                bufferLimit = 8 - (buffer[7] & 0xFF);
            pendingByte = read;
        }

        return bufferLimit;
    }

    /**
     * May read from the input, since it loads the next block once the current one is used up; the
     * count covers only the current block.
     */
    @Override
    public int available() throws IOException
    {
        fillBuffer();

        return bufferLimit - bufferPos;
    }

    @Override
    public boolean markSupported()
    {
        return false;
    }

    /**
     * Skips by reading and dropping one byte at a time, and returns fewer than asked at end of
     * input.
     */
    @Override
    public long skip(long amount) throws IOException
    {
        long skip = 0;

        while ( skip < amount && read() != -1 )
        {
            skip++;
        }

        return skip;
    }
}

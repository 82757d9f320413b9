package com.s.l;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FeedbackInputStream extends FilterInputStream {
	private final int rounds;
	private FeistelKey cipher;
	private byte[] block;
	private int pos;
	private int blockLen;
	{
		block = new byte[8];
	}
	private int nextByte = Integer.MAX_VALUE;
    private byte iv[];
    private byte savedBlock[];
    // In mode 2 every decrypted block is XORed with the previous input block.
    private int mode;
    {
    	iv = new byte[8];
    	savedBlock = new byte[8];
    }
    private int subkeys[];
    {
    	subkeys = new int[2];
    }
    private int window;
    private int maxWindow;
    {
		pos = 8;
		blockLen = 8;
    }
    private int counter ;
    {
    	counter = 1;
    }
	
	@Override
	public int read() throws IOException {
		fillBuffer();
		if(pos >= blockLen)
			return -1;
		else 
			return block[pos++] & 0xFF;
	}
	
	public FeedbackInputStream(InputStream in, int keyData[], byte IV[], int iterations,boolean encrypt,int mode)
    {
        this(in, keyData, IV, iterations, encrypt, mode, 100, 100);
    }

	public FeedbackInputStream(InputStream in,int keyData[],byte IV[],int iterations,boolean encrypt,int mode,int window, int maxWindow) {
		super(new BufferedInputStream(in, 4096));
        rounds = Math.min(Math.max(iterations, 3), 16);
		this.mode = mode;
        if(mode == 2)
            System.arraycopy(IV, 0, iv, 0, 8);
        cipher = new FeistelKey(keyData, rounds, true, encrypt);
        this.window = window;
        this.maxWindow = maxWindow;
	}
	
	@Override
	public int read(byte[] buffer,int offset, int length) throws IOException {
		int k = offset + length;
        int l = offset;
        do
        {
            if(l >= k)
                break;
            fillBuffer();
            if(pos >= blockLen)
            {
                if(l == offset)
                    return -1;
                break;
            }
            buffer[l] = block[pos++];
            l++;
        } while(true);
        return length - (k - l);
	}

	private void processBlock()
	{
		if(mode == 2)
		{
			System.arraycopy(block, 0, savedBlock, 0, block.length);
		}
        int i = (block[0] << 24 & -16777216) + (block[1] << 16 & 0xff0000) + (block[2] << 8 & 0xff00) + (block[3] & 0xff);
        int j = (block[4] << 24 & -16777216) + (block[5] << 16 & 0xff0000) + (block[6] << 8 & 0xff00) + (block[7] & 0xff);
        BlockRounds.cryptBlock(i, j, false, rounds, cipher.roundKeys, cipher.sBoxes, subkeys);
        i = subkeys[0];
        j = subkeys[1];
        block[0] = (byte)(i >> 24);
        block[1] = (byte)(i >> 16);
        block[2] = (byte)(i >> 8);
        block[3] = (byte)i;
        block[4] = (byte)(j >> 24);
        block[5] = (byte)(j >> 16);
        block[6] = (byte)(j >> 8);
        block[7] = (byte)j;
        if(mode == 2)
        {
            xorIv();
            System.arraycopy(savedBlock, 0, iv, 0, savedBlock.length);
        }
	}

    private void xorIv()
    {
    	for(int i = 0; i < 8; i++)
    		block[i] ^= iv[i];
    }

	private int fillBuffer() throws IOException {
		if(nextByte == Integer.MAX_VALUE)
			nextByte = super.read();
		if(pos == 8)
		{
            block[0] = (byte)nextByte;
            if(nextByte >= 0)
            {
                int i = 1;
                do
                {
                    int recv = super.read(block, i, 8 - i);
                    if(recv <= 0)
                        break;
                    i += recv;
                    if(i >= 8)
                        break;
                } while(true);
                for(; i < 8;){
                    throw new IllegalStateException("unexpected block size");
                }
                if(window == maxWindow)
                {
                    processBlock();
                } else
                {
                    if(counter <= window)
                    {
                        processBlock();
                    }
                    advanceCounter();
                }
                nextByte = super.read();
                pos = 0;
                blockLen = nextByte >= 0?8:8 - (block[7] & 255);
            } else
            {
            	for(;;){
                    throw new IllegalStateException("unexpected block size");
            	}
            }
		}
		return blockLen;
	}

	private void advanceCounter()
    {
        if(counter < maxWindow)
            counter++;
        else
            counter = 1;
    }
	@Override
	public int available() throws IOException {
		fillBuffer();
		return blockLen - pos;
	}
	
	@Override
	public boolean markSupported() {
		return false;
	}
	
	@Override
	public long skip(long count) throws IOException {
		long l = 0L;
		while(l < count){
			if(read() != -1)
				l++;
			else 
				break;
		}
		return l;
	}

}

package com.s.l;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Decrypts a stream of 16-byte blocks; the last byte of the final block holds the padding length.
public class DecryptInputStream extends FilterInputStream {

	private static final byte[] invSbox = AesTables.invSbox;
	private static final int[] decTable0 = AesTables.decTable0,
                               decTable1 = AesTables.decTable1,
                               decTable2 = AesTables.decTable2,
                               decTable3 = AesTables.decTable3;
	private final int rounds;
	private final int[] roundKeys;

	private final int[] state = new int[4];
	private final byte[][] invIndex;
	private final byte[] inBlock = new byte[16];
	private final byte[] outBlock = new byte[16];
	private int bufPos;
	private int bufLen;
	// Of every maxWindow blocks only the first window ones are decrypted, unless both are equal.
	private int window;
	private int maxWindow;
    {
        counter = 1;
    }
	private int counter;
    {
        nextByte = Integer.MAX_VALUE;
    }
	private int nextByte ;
    {
        bufPos = 16;
        bufLen = 16;
    }

    private void decryptBlock(byte[] input, int inOff, byte[] output, int outOff)
    {
        int s0 = input[inOff] << 24 | (input[inOff + 1] & 255) << 16 | (input[inOff + 2] & 255) << 8 | input[inOff + 3] & 255;
        state[0] = s0 ^ roundKeys[0];
        int s1 = input[inOff + 4] << 24 | (input[inOff + 5] & 255) << 16 | (input[inOff + 6] & 255) << 8 | input[inOff + 7] & 255;
        state[1] = s1 ^ roundKeys[1];
        int s2 = input[inOff + 8] << 24 | (input[inOff + 9] & 255) << 16 | (input[inOff + 10] & 255) << 8 | input[inOff + 11] & 255;
        state[2] = s2 ^ roundKeys[2];
        int s3 = input[inOff + 12] << 24 | (input[inOff + 13] & 255) << 16 | (input[inOff + 14] & 255) << 8 | input[inOff + 15] & 255;
        state[3] = s3 ^ roundKeys[3];
        int i = 1;
        int j = 4;
        for(; i < rounds; j += 4)
        {
            s0 = decTable0[state[invIndex[0][0]] >>> 24] ^ decTable1[state[invIndex[1][0]] >>> 16 & 255] ^ decTable2[state[invIndex[2][0]] >>> 8 & 255] ^ decTable3[state[invIndex[3][0]] & 255] ^ roundKeys[j];
            s1 = decTable0[state[invIndex[0][1]] >>> 24] ^ decTable1[state[invIndex[1][1]] >>> 16 & 255] ^ decTable2[state[invIndex[2][1]] >>> 8 & 255] ^ decTable3[state[invIndex[3][1]] & 255] ^ roundKeys[j + 1];
            s2 = decTable0[state[invIndex[0][2]] >>> 24] ^ decTable1[state[invIndex[1][2]] >>> 16 & 255] ^ decTable2[state[invIndex[2][2]] >>> 8 & 255] ^ decTable3[state[invIndex[3][2]] & 255] ^ roundKeys[j + 2];
            s3 = decTable0[state[invIndex[0][3]] >>> 24] ^ decTable1[state[invIndex[1][3]] >>> 16 & 255] ^ decTable2[state[invIndex[2][3]] >>> 8 & 255] ^ decTable3[state[invIndex[3][3]] & 255] ^ roundKeys[j + 3];
            state[0] = s0;
            state[1] = s1;
            state[2] = s2;
            state[3] = s3;
            i++;
        }

        int rk = roundKeys[j];
        output[outOff] = (byte)(invSbox[state[invIndex[0][0]] >>> 24] ^ rk >>> 24);
        output[outOff + 1] = (byte)(invSbox[state[invIndex[1][0]] >>> 16 & 255] ^ rk >>> 16);
        output[outOff + 2] = (byte)(invSbox[state[invIndex[2][0]] >>> 8 & 255] ^ rk >>> 8);
        output[outOff + 3] = (byte)(rk ^ invSbox[state[invIndex[3][0]] & 255]);
        rk = roundKeys[j + 1];
        output[outOff + 4] = (byte)(invSbox[state[invIndex[0][1]] >>> 24] ^ rk >>> 24);
        output[outOff + 5] = (byte)(invSbox[state[invIndex[1][1]] >>> 16 & 255] ^ rk >>> 16);
        output[outOff + 6] = (byte)(invSbox[state[invIndex[2][1]] >>> 8 & 255] ^ rk >>> 8);
        output[outOff + 7] = (byte)(rk ^ invSbox[state[invIndex[3][1]] & 255]);
        rk = roundKeys[j + 2];
        output[outOff + 8] = (byte)(invSbox[state[invIndex[0][2]] >>> 24] ^ rk >>> 24);
        output[outOff + 9] = (byte)(invSbox[state[invIndex[1][2]] >>> 16 & 255] ^ rk >>> 16);
        output[outOff + 10] = (byte)(invSbox[state[invIndex[2][2]] >>> 8 & 255] ^ rk >>> 8);
        output[outOff + 11] = (byte)(rk ^ invSbox[state[invIndex[3][2]] & 255]);
        rk = roundKeys[j + 3];
        output[outOff + 12] = (byte)(invSbox[state[invIndex[0][3]] >>> 24] ^ rk >>> 24);
        output[outOff + 13] = (byte)(invSbox[state[invIndex[1][3]] >>> 16 & 255] ^ rk >>> 16);
        output[outOff + 14] = (byte)(invSbox[state[invIndex[2][3]] >>> 8 & 255] ^ rk >>> 8);
        output[outOff + 15] = (byte)(rk ^ invSbox[state[invIndex[3][3]] & 255]);
    }

	private byte[][] buildInverse(byte indexes[][]) {
		byte result[][] = new byte[indexes.length][];
		for(int i = 0;i < indexes.length;i++){
			result[i] = new byte[indexes[i].length];
			for(int j = 0;j < indexes[i].length;j++){
				result[i][indexes[i][j]] = (byte)j;
			}
		}
		return result;
	}

	@Override
	public int read() throws IOException {
		fillBuffer();
		if(bufPos >= bufLen)
			return -1;
		else 
			return outBlock[bufPos++] & 0xFF;
	}

	public DecryptInputStream(InputStream in, int rounds,byte key[],byte indexes[][])
    {
        this(in, rounds, key, indexes, 100, 100);
    }

	public DecryptInputStream(InputStream in,int rounds, byte key[],byte indexes[][],int window, int maxWindow) {
		super(new BufferedInputStream(in,4096));
		this.rounds = rounds;
		roundKeys = AesTables.makeDecryptionKey(key,rounds);
		invIndex = buildInverse(indexes);
		this.window = window;
	    this.maxWindow = maxWindow;
	}
	
	@Override
	public int read(byte[] buffer) throws IOException {
		return read(buffer,0,buffer.length);
	}
	
	@Override
	public int read(byte[] buffer, int offset, int length) throws IOException {
		int k = offset + length;
		int l = offset;
		for(;l < k;l++){
			fillBuffer();
			if(bufPos >= bufLen)
				return l == offset?-1:length - (k - l);
			else
				buffer[l] = outBlock[bufPos++];
		}
		return length;
	}

	//Helpers 
    private int fillBuffer() throws IOException {
		if(nextByte == Integer.MAX_VALUE){
			nextByte = super.read();
		}
		if(bufPos == 16){
			inBlock[0] = (byte)nextByte;
			if(nextByte >= 0){
				int i = 1;
	        	while(true){
					int read = super.read(inBlock,i,16 - i);
					if(read <= 0)
						break;
					i += read;
					if(i >= 16){
						if(window == maxWindow){
							decryptBlock(inBlock,0,outBlock,0);
						}else{
							if(counter <= window){
								decryptBlock(inBlock,0,outBlock,0);
							}else
								System.arraycopy(inBlock,0,outBlock,0,inBlock.length);
							advanceCounter();
						}
						break;
					}
				}
				if(i < 16)
					throw new IllegalStateException("unexpected block size");
				nextByte = super.read();
				bufPos = 0;
				bufLen = nextByte < 0?(16 - (outBlock[15] & 0xFF)):16;
			}else{ // No more input
				throw new IllegalStateException("unexpected block size");
			}
		}
		return bufLen;
	}

	private void advanceCounter(){
		if(counter < maxWindow){
			counter++;
		}else
			counter = 1;
	}
	@Override
	public int available() throws IOException {
		fillBuffer();
		return bufLen - bufPos;
	}
	
	@Override
	public void close() throws IOException {
		super.close();
	}
	
	@Override
	public synchronized void mark(int readLimit) {
	}
	
	@Override
	public boolean markSupported() {
		return false;
	}
	
	@Override
	public synchronized void reset() {
	}
	
	@Override
	public long skip(long count) throws IOException {
		long l = 0L;
		for(;l < count && read() != -1;l++);
		return l;
	}

}

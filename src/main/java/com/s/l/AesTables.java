package com.s.l;

public class AesTables {

	static final byte[] sbox = new byte[256];

	static final byte[] invSbox = new byte[256];

	static final int[] decTable0 = new int[256],
                       decTable1 = new int[256],
                       decTable2 = new int[256],
                       decTable3 = new int[256];

	static final int[] rcon = new int[10];
	
	static{
		initTables();
		for(int i = 0;i < 256;i++)
        {
            int k = sbox[i] & 255;
            invSbox[k] = (byte)i;
            int l = i << 1;
            if(l >= 256)
                l ^= 0x11b;
            int i1 = l << 1;
            if(i1 >= 256)
                i1 ^= 0x11b;
            int j1 = i1 << 1;
            if(j1 >= 256)
                j1 ^= 0x11b;
            int k1 = j1 ^ i;
            k1 = (l ^ (i1 ^ j1)) << 24 | k1 << 16 | (k1 ^ i1) << 8 | k1 ^ l;
            decTable0[k] = k1;
            decTable1[k] = k1 << 24 | k1 >>> 8;
            decTable2[k] = k1 << 16 | k1 >>> 16;
            decTable3[k] = k1 << 8 | k1 >>> 24;
        }
		buildRcon(283);
	}

	public static int[] makeDecryptionKey(byte key[],int modes)
    {
		return invMixKeys(key, expandKey(key, modes), modes);
    }

	private static int[] invMixKeys(byte key[], int kw[], int modes)
    {
        if(key.length != 16)
            throw new IllegalArgumentException();
        int j = 0;
        int k = 0;
        int decKeys[] = new int[(modes + 1) * 4];
        int x1 = kw[modes * 4];
        decKeys[j++] = x1;
        x1 = kw[modes * 4 + 1];
        decKeys[j++] = x1;
        x1 = kw[modes * 4 + 2];
        decKeys[j++] = x1;
        x1 = kw[modes * 4 + 3];
        decKeys[j++] = x1;
        k = modes * 4 - 4;
        for(int i = 1; i < modes; i++)
        {
            x1 = kw[k++];
            int b0 = x1 >>> 24 & 255;
            int b1 = x1 >>> 16 & 255;
            int b2 = x1 >>> 8 & 255;
            int b3 = x1 & 255;
            int s0 = decTable0[sbox[b0] & 255] ^ decTable1[sbox[b1] & 255] ^ decTable2[sbox[b2] & 255] ^ decTable3[sbox[b3] & 255];
            decKeys[j++] = s0;
            x1 = k;
            k++;
            x1 = kw[x1];
            b0 = x1 >>> 24 & 255;
            b1 = x1 >>> 16 & 255;
            b2 = x1 >>> 8 & 255;
            b3 = x1 & 255;
            int s1 = decTable0[sbox[b0] & 255] ^ decTable1[sbox[b1] & 255] ^ decTable2[sbox[b2] & 255] ^ decTable3[sbox[b3] & 255];
            decKeys[j++] = s1;
            x1 = kw[k++];
            b0 = x1 >>> 24 & 255;
            b1 = x1 >>> 16 & 255;
            b2 = x1 >>> 8 & 255;
            b3 = x1 & 255;
            int s2 = decTable0[sbox[b0] & 255] ^ decTable1[sbox[b1] & 255] ^ decTable2[sbox[b2] & 255] ^ decTable3[sbox[b3] & 255];
            decKeys[j++] = s2;
            x1 = kw[k++];
            b0 = x1 >>> 24 & 255;
            b1 = x1 >>> 16 & 255;
            b2 = x1 >>> 8 & 255;
            b3 = x1 & 255;
            int s3 = decTable0[sbox[b0] & 255] ^ decTable1[sbox[b1] & 255] ^ decTable2[sbox[b2] & 255] ^ decTable3[sbox[b3] & 255];
            decKeys[j++] = s3;
            k -= 8;
        }

        x1 = kw[k++];
        decKeys[j++] = x1;
        x1 = kw[k++];
        decKeys[j++] = x1;
        x1 = kw[k++];
        decKeys[j++] = x1;
        x1 = kw[k++];
        decKeys[j++] = x1;
        return decKeys;
    }

	private static int rotl8(byte x, int shift)
    {
        int x1 = x & 255;
        return x1 >> 8 - shift | x1 << shift;
    }

	public static int[] expandKey(byte key[],int modes)
    {
        if(key.length != 16)
            throw new IllegalArgumentException();
        int x = 0;
        int i = 0;
        int k = (modes + 1) * 4;
        int words[] = new int[k];
        x += 4;
        int x1 = key[i++] << 24 | (key[i++] & 255) << 16;
        x1 |= (key[i++] & 255) << 8;
        x1 |= key[i++] & 255;
        words[0] = x1;
        x1 = key[i++] << 24 | (key[i++] & 255) << 16;
        x1 |= (key[i++] & 255) << 8;
        x1 |= key[i++] & 255;
        words[1] = x1;
        x1 = key[i++] << 24 | (key[i++] & 255) << 16;
        x1 |= (key[i++] & 255) << 8;
        x1 |= key[i++] & 255;
        words[2] = x1;
        x1 = key[i++] << 24 | (key[i++] & 255) << 16;
        x1 |= (key[i++] & 255) << 8;
        x1 |= key[i++] & 255;
        words[3] = x1;
        int i1 = 0;
        int b = 0;
        for(; x < k;)
        {
            x1 = words[x - 1];
            if(i1 == 0)
            {
                int t = sbox[x1 >>> 16 & 255] << 24 | (sbox[x1 >>> 8 & 255] & 255) << 16 | (sbox[x1 & 255] & 255) << 8;
                x1 = t | sbox[x1 >>> 24] & 255;
                x1 ^= rcon[b];
                b++;
                i1 = 4;
            }
            words[x] = x1 ^ words[x - 4];
            x++;
            i1--;
        }

        return words;
    }

	private static void initTables() {
        int i = 1;
        int k = 1;
        do
        {
            i = (i ^ i << 1 ^ ((i & 128) != 0?27:0)) & 255;
            k ^= k << 1;
            k ^= k << 2;
            k ^= k << 4;
            k ^= (k & 128) != 0?9:0;
            sbox[i] = (byte)(k ^ 99 ^ rotl8((byte)k, 1) ^ rotl8((byte)k, 2) ^ rotl8((byte)k, 3) ^ rotl8((byte)k, 4));
        } while(i != 1);
        sbox[0] = 99;
    }

	public static byte[][] splitBytes(int k) {
        byte[][] parts = new byte[4][];
        for(int idx = 0; idx < 4; idx++) {
            int bits = k >>> idx*8;
            parts[idx] = new byte[]{
                    (byte) (bits & 3),
                    (byte) (bits >> 2 & 3),
                    (byte) (bits >> 4 & 3),
                    (byte) (bits >> 6 & 3)};
        }
        return parts;
    }

	private static void buildRcon(int g)
    {
        rcon[0] = 16777216;
        int i = 1;
        for(int k = 1; k < 10; k++)
        {
            i <<= 1;
            if(i >= 256)
                i ^= g;
            rcon[k] = i << 24;
        }

    }
}

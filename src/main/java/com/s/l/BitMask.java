package com.s.l;

public class BitMask {

    public static void xorMasked(byte a[], byte val, long mask)
    {
        for(int i = 0; i < a.length; i++)
            if((mask & 1L << i) != 0L)
                a[i] ^= val;
    }
}

package com.s.l;

public class WordState {
    public int left;
    public int right;
    public int word0;

    public static int mixWord(int i) {
        return (FeistelKey.shared.sBoxes[0][i >>> 24 & 255] + FeistelKey.shared.sBoxes[1][i >>> 16 & 255] ^ FeistelKey.shared.sBoxes[2][i >>> 8 & 255] )+ FeistelKey.shared.sBoxes[3][i & 255];
    }

    public static void permuteKeys(int a[])
    {
        for(int i = 0; i < a.length / 2; i++)
        {
            int k = a[i];
            a[i] = a[a.length - i - 1];
            a[a.length - i - 1] = k;
        }

    }
}

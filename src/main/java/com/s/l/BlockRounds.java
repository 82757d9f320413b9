package com.s.l;

public class BlockRounds {

	private static void reverse(int a[])
    {
        for(int i = 0; i < a.length / 2; i++)
        {
            int k = a[i];
            a[i] = a[a.length - i - 1];
            a[a.length - i - 1] = k;
        }

    }

	// Runs n Feistel rounds on one 64-bit block; for decryption the round keys are used in reverse order.
	public static void cryptBlock(int left,int right,boolean encrypt,int n, int roundKeys[], int sBoxes[][], int out[]){
		if(!encrypt)
		{
			reverse(roundKeys);
		}
		
        for(int k = 0; k < n;k++){
        	int l = left ^ roundKeys[k];
        	left = right ^ roundFunction(l,sBoxes);
			right = l;
		}

        int x = left ^ roundKeys[roundKeys.length - 2];
        int y = right ^ roundKeys[roundKeys.length - 1];
		
        if(!encrypt){
			reverse(roundKeys);
		}
		out[0] = y;
		out[1] = x;
	}

	private static int roundFunction(int x,int[][] sBoxes)
    {
        return (sBoxes[0][x >>> 24 & 255] + sBoxes[1][x >>> 16 & 255] ^ sBoxes[2][x >>> 8 & 255]) + sBoxes[3][x & 255];
    }
}

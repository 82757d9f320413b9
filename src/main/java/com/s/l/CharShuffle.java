package com.s.l;

public class CharShuffle
{
    public int first;
    public int second;

    // chars whose bit in var equals selectBit fill the first four slots, the others follow from index 4
    public static char[] shuffle(long var, char[] chars, int selectBit)
    {
        char[] swapped = new char[chars.length];
        int insert = 4;
        int append = 0;

        for ( int i = 0; i < chars.length; i++ ) {
            if ((var >>> i & 1) == selectBit && append < 4)
                swapped[append++] = chars[i];
            else if (insert < swapped.length)
                swapped[insert++] = chars[i];
            else
                swapped[append++] = chars[i];
        }
        return swapped;
    }


}

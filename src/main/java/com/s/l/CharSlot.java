package com.s.l;

public class CharSlot
{
    public char leftChar;
    public char rightChar;
    public int index;
    public int length;
}

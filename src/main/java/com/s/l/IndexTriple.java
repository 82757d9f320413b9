package com.s.l;

public class IndexTriple
{
    public int first;
    public int second;
    public int third;
}

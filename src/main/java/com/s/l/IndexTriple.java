/*
 * Mutable holder of two ints and one char, with no checks.
 */
package com.s.l;

public class IndexTriple
{
    public int first;
    public int shift;
    public char current;
}

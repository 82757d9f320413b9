/*
 * Mutable holder of two chars and two ints, with no checks.
 */
package com.s.l;

public class CharSlot
{
    public char current;
    public char previous;
    public int index;
    public int length;
}

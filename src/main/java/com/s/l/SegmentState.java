/*
 * Mutable holder of five ints and two chars, with no checks.
 */
package com.s.l;

public class SegmentState
{
    public int begin;
    public int end;
    public int mid;
    public char rightChar;
    public char tag;
    public int count;
    public int total;
}

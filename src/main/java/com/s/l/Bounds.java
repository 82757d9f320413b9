/*
 * Mutable pair of public int fields, low and high, with no checks.
 */
package com.s.l;

public class Bounds
{
    public int low;
    public int high;
}

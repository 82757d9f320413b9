/*
 * Holds the key and position that LongValue.decode passes to its reflected helpers.
 */
package com.s.l;

public class DecodeState
{
    public int key;
    public int pos;
}

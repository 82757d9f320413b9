/*
 * Mutable holder pairing an int slot with one char, with no checks.
 */
package com.s.l;

public class LetterSlot
{
    public int slot;
    public char letter;
}

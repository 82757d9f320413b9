/*
 * Mutable holder for a single int, with no checks.
 */
package com.s.l;

public class LimitHolder
{
    public int limit;
}

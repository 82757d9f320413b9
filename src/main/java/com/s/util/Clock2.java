/*
 * Source of the current time as a long count of milliseconds.
 */
package com.s.util;

public interface Clock2
{

    long getCurrentTimeMillis();

}

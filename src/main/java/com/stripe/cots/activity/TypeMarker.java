/*
 * An empty generic interface whose type parameter exists only at compile time.
 */
package com.stripe.cots.activity;

public interface TypeMarker<T> {
}

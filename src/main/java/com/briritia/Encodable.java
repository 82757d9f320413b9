/*
 * Declares the one conversion that every encodable object offers into a Primitive.
 */
package com.briritia;

public interface Encodable {
    Primitive toASN1Primitive();
}

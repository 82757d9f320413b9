/*
 * Contract for types that can serialise themselves into a byte array through toBytes.
 */
package com.s.encoding;

public interface ByteEncodable {
    byte[] toBytes();
}

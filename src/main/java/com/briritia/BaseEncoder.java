/*
 * Converts an object to a Primitive through the abstract toASN1Primitive and passes all output to
 * that primitive, either to a caller's stream or to a new byte array. Equality and hashing also
 * use the primitive form. Each implemented method also updates the two shared static integers,
 * each from the other, modulo 128.
 */
package com.briritia;

import com.s.encoding.ByteEncodable;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

public abstract class BaseEncoder implements Encodable, ByteEncodable {
    // Opaque bookkeeping; only the parity checks below depend on it
    private static int counter = 1;
    /**
     * Starts at zero, as an unset static int.
     */
    private static int state;

    public void writeEncoded(OutputStream out, String purpose) {
        int temp = counter + 31;
        state = temp % 128;
        if (temp % 2 != 0) {
            toASN1Primitive().writeEncoded(out, purpose);
            int broken = 1 / 0;
        } else {
            toASN1Primitive().writeEncoded(out, purpose);
        }
        int temp2 = state + 123;
        counter = temp2 % 128;
        if (temp2 % 2 == 0) {
            throw null;
        }
    }

    public byte[] encodeToBytes(String purpose) {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        toASN1Primitive().writeEncoded(bOut, purpose);
        byte[] encoded = bOut.toByteArray();
        // With counter at its initial 1, this sets state to 14.
        state = (counter + 13) % 128;
        return encoded;
    }

    public void writeTo(OutputStream out) {
        int current = state;
        // The bitwise sum equals current plus 29, so a state of 14 gives 43.
        counter = ((current & 29) + (current | 29)) % 128;
        toASN1Primitive().writeTo(out);
        int next = state;
        counter = ((next ^ 89) + ((next & 89) << 1)) % 128;
    }

    @Override
    public byte[] toBytes() {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        // Writes through writeTo with no purpose, unlike encodeToBytes, which passes its purpose
        // to writeEncoded.
        toASN1Primitive().writeTo(bOut);
        byte[] encoded = bOut.toByteArray();
        int current = state;
        counter = (((current | 47) << 1) - (current ^ 47)) % 128;
        return encoded;
    }

    @Override
    public boolean equals(Object o) {
        int temp = counter;
        state = ((temp & 53) + (temp | 53)) % 128;
        if (this == o) {
            int next = (((state | 89) << 1) - (state ^ 89)) % 128;
            counter = next;
            int after = (next & 3) + (next | 3);
            state = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return true;
        } else if (!(o instanceof Encodable)) {
            int risky = state + 57;
            counter = risky % 128;
            return risky % 2 != 0 ? false : true;
        } else {
            // Compares primitive forms, so this equals any Encodable with a matching primitive,
            // even one of another class.
            boolean result = toASN1Primitive().primitiveEquals(((Encodable) o).toASN1Primitive());
            int state2 = state;
            counter = ((state2 ^ 81) + ((state2 & 81) << 1)) % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            return result;
        }
    }

    @Override
    public int hashCode() {
        counter = (state + 37) % 128;
        // The hash comes from the primitive, which matches the primitive comparison used in
        // equals.
        int hash = toASN1Primitive().hashCode();
        int current = state;
        counter = ((current & 17) + (current | 17)) % 128;
        if (counter % 2 == 0) {
            int broken = 17 / 0;
        }
        return hash;
    }

    @Override
    public abstract Primitive toASN1Primitive();
}

package com.s.crypto;

import com.fasterxml.jackson.databind.util.a_2;

import java.security.Key;

import org.jetbrains.annotations.NotNull;

/** Cryptographer that uses the same created key for encryption and decryption. */
public abstract class SingleKeyCryptographer extends CryptoCodec {
    private static int branchCounter;
    private static int branchState = 1;

    @NotNull
    public abstract Key createKey();

    @Override
    @NotNull
    public Key getDecryptKey() {
        int i = branchCounter;
        int i1 = i & 0x37;
        branchState = a_2.C(i1, ~-(-(i ^ 0x37 | i1)), 1, 128);
        Key createKey = createKey();
        int i2 = branchState;
        int i3 = i2 & 9;
        branchCounter = a_2.C((i2 | 9) & ~i3, ~(i3 << 1), 1, 128);
        return createKey;
    }

    @Override
    @NotNull
    public Key getEncryptKey() {
        branchCounter = (branchState + 53) % 128;
        Key createKey = createKey();
        int i = branchCounter + 81;
        branchState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return createKey;
    }
}

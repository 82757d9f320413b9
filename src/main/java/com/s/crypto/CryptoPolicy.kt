package com.s.crypto

/** Compliance policy of a CryptoCodec: the flag bits that CryptoCodec.hasFlag tests. */
interface CryptoPolicy {
    fun flags(): Int
}

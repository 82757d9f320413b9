package com.s.crypto

/** Configuration of a CryptoCodec: the algorithm name its keyed digest runs with. */
interface CryptoConfig {
    fun specName(): String
}

package com.s.session

import com.stripe.bytearray.Extensions.toHexString

/**
 * Key bytes with their printed form: secret bytes print only their count, others print as hex.
 */
open class EncodedString(private val bytes: ByteArray, private val secret: Boolean) {
    override fun toString(): String =
        if (secret) "EncodedString(${bytes.size} bytes)"
        else bytes.toHexString()
}

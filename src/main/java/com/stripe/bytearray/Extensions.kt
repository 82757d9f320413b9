/*
 * Converts hex text to bytes and back, two hex digits per byte.
 */
package com.stripe.bytearray

/**
 * hex and byte array conversions
 */
object Extensions {

    fun String.hexStringToByteArray(): ByteArray {
        // Odd length silently drops the last digit; non-hex pairs make toInt throw
        // NumberFormatException.
        val bytes = ByteArray(this.length / 2)
        for (i in bytes.indices) {
            val index = i * 2
            val byte = this.substring(index, index + 2).toInt(16).toByte()
            bytes[i] = byte
        }
        return bytes
    }

    fun ByteArray.toHexString() = this.joinToString("") {
        // toUByte keeps bytes above 127 positive, giving two lowercase digits.
        it.toUByte()
            .toString(16)
            .padStart(2, '0')
    }
}

package com.s.data

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * EncodedValue's BER short-form length prefix (payloads up to 127 bytes) runs without hidden strings
 * (the long forms ask the string-hiding resolver for their length bytes).
 */
@RunWith(RobolectricTestRunner::class)
class EncodedValueTest {
    @Test
    fun shortPayloadsCarryTheirLengthAsTheOnlyPrefixByte() {
        val payload = ByteArray(100) { it.toByte() }
        val value = EncodedValue(Any(), payload)
        assertArrayEquals(byteArrayOf(100), value.prefix)
        assertEquals(100, value.size)
        assertArrayEquals(payload, value.openStream().readBytes())
        assertArrayEquals(byteArrayOf(0), EncodedValue(Any(), ByteArray(0)).prefix)
        assertArrayEquals(byteArrayOf(127), EncodedValue(Any(), ByteArray(127)).prefix)
    }

    @Test
    fun prebuiltPrefixNeedsTheMatchingSize() {
        assertThrows(IllegalArgumentException::class.java) { EncodedValue(Any(), 3, byteArrayOf(2), ByteArray(2)) }
        assertEquals(2, EncodedValue(Any(), 2, byteArrayOf(2), ByteArray(2)).size)
    }
}

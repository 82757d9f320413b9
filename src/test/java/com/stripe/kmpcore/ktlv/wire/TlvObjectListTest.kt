package com.stripe.kmpcore.ktlv.wire

import com.stripe.bytearray.Extensions.hexStringToByteArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TlvObjectListTest {
    // EMV: amount authorised 10.00, currency 0840 (USD), AIP 1980
    private val hex = "9f0206000000001000" + "5f2a020840" + "82021980"

    @Test
    fun roundTripsRealBytes() {
        val bytes = hex.hexStringToByteArray()
        val list = TlvObjectList.fromByteArrayOrThrow(bytes)
        assertEquals(3, list.size)
        assertArrayEquals("000000001000".hexStringToByteArray(), list.firstWith(Tag("9f02".hexStringToByteArray()))!!.value)
        assertArrayEquals("1980".hexStringToByteArray(), list.firstWith(Tag(byteArrayOf(0x82.toByte())))!!.value)
        assertNull(list.firstWith(Tag("9f03".hexStringToByteArray())))
        assertEquals(hex, list.toString())
        assertEquals(list, TlvObjectList.fromStringOrThrow(list.toString()))
    }

    @Test
    fun longLengthFormRoundTrips() {
        val value = ByteArray(200) { it.toByte() }
        val encoded = "df8104".hexStringToByteArray() + byteArrayOf(0x81.toByte(), 200.toByte()) + value
        val list = TlvObjectList.fromByteArrayOrThrow(encoded)
        assertArrayEquals(value, list.single().value)
        assertArrayEquals(encoded, list.single().encoded())
    }

    @Test
    fun truncatedBytesThrow() {
        assertThrows(IllegalArgumentException::class.java) { TlvObjectList.fromStringOrThrow("9f020600000000") }
    }
}

package com.briritia

import java.io.ByteArrayOutputStream
import java.io.OutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** L6: BaseEncoder takes its bytes, equality and hash from the subclass's ASN.1 primitive. */
@RunWith(RobolectricTestRunner::class)
class BaseEncoderTest {
    /** An OCTET STRING: tag 04, short length, the bytes (the same in every form). */
    private class OctetString(val value: ByteArray) : Primitive() {
        override fun writeEncoded(out: OutputStream, purpose: String) = writeTo(out)
        override fun writeTo(out: OutputStream) {
            out.write(0x04); out.write(value.size); out.write(value)
        }
        override fun primitiveEquals(other: Primitive) = other is OctetString && other.value.contentEquals(value)
        override fun hashCode() = value.contentHashCode()
    }

    private class Key(private val bytes: ByteArray) : BaseEncoder() {
        override fun toASN1Primitive(): Primitive = OctetString(bytes)
    }

    @Test
    fun encodesComparesAndHashesThroughThePrimitive() {
        val key = Key(byteArrayOf(0x0A, 0x0B))
        val der = byteArrayOf(0x04, 0x02, 0x0A, 0x0B)
        assertArrayEquals(der, key.toBytes())
        assertArrayEquals(der, key.encodeToBytes("DER"))
        assertTrue(key == Key(byteArrayOf(0x0A, 0x0B)))
        assertEquals(byteArrayOf(0x0A, 0x0B).contentHashCode(), key.hashCode())
        assertTrue(key.equals(key))
        assertFalse(key.equals("0A0B"))
        val out = ByteArrayOutputStream()
        key.writeEncoded(out, "DER")
        assertArrayEquals(der, out.toByteArray())
    }
}

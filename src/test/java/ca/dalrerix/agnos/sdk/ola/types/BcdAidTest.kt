package ca.dalrerix.agnos.sdk.ola.types

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** L6: the kernel's value types: packed BCD amounts and AIDs. */
@RunWith(RobolectricTestRunner::class)
class BcdAidTest {
    @Test
    fun bcdPacksTwoDigitsPerByte() {
        // An amount of 12 345.67 as six BCD bytes (n12): 00 00 01 23 45 67.
        assertArrayEquals(byteArrayOf(0x00, 0x00, 0x01, 0x23, 0x45, 0x67), BCD(0, 0, 1, 23, 45, 67).asBytes())
        // FromBytes keeps the bytes as given; asBytes hands out a copy.
        val raw = byteArrayOf(0x99.toByte(), 0x10)
        val bcd = BCD.FromBytes(raw)
        bcd.asBytes()[0] = 0
        assertArrayEquals(raw, bcd.asBytes())
    }

    @Test
    fun aidKeepsItsBytes() {
        val visa = byteArrayOf(0xA0.toByte(), 0x00, 0x00, 0x00, 0x03, 0x10, 0x10)
        val aid = AID.FromBytes(visa)
        assertArrayEquals(visa, aid.asBytes())
        aid.asBytes()[0] = 0
        assertArrayEquals(visa, aid.asBytes())
        assertEquals(OlaError.OLA_OK, OlaError.FromInt(0))
    }
}

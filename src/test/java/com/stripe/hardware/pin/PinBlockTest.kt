package com.stripe.hardware.pin

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinBlockTest {
    private val block = PinBlock(PinBlockFormat.ISO_0, byteArrayOf(0x12, 0x34, 0x56, 0x78), byteArrayOf(1, 2, 3))

    @Test
    fun equalsItsCopy() {
        val copy = block.copy(epb = block.epb.copyOf(), ksn = block.ksn.copyOf())
        assertEquals(block, copy)
        assertEquals(block.hashCode(), copy.hashCode())
        assertEquals(1, setOf(block, copy).size)
    }

    @Test
    fun differsWhenAnyPartDiffers() {
        assertNotEquals(block, block.copy(ksn = byteArrayOf(1, 2, 4)))
        assertNotEquals(block, block.copy(format = PinBlockFormat.ISO_4))
    }
}

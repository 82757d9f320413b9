package com.s.l

import java.io.ByteArrayInputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** L6: FeedbackInputStream decrypts what BlockRounds encrypts under the same FeistelKey schedule. */
class FeedbackInputStreamTest {
    private val keyData = intArrayOf(0x01234567, -0x76543211, 0x0BADF00D, 0x5EED1234)
    private val iv = byteArrayOf(9, 8, 7, 6, 5, 4, 3, 2)

    /** Pads to whole blocks (last byte = pad count, 1..8), then encrypts; mode 2 chains as CBC. */
    private fun encrypt(plain: ByteArray, rounds: Int, mode: Int): ByteArray {
        val key = FeistelKey(keyData, rounds, true, true)
        val pad = 8 - plain.size % 8
        val data = plain + ByteArray(pad) { pad.toByte() }
        val prev = iv.copyOf()
        val out = IntArray(2)
        for (b in data.indices step 8) {
            if (mode == 2) for (i in 0 until 8) data[b + i] = (data[b + i].toInt() xor prev[i].toInt()).toByte()
            fun word(o: Int) = (0 until 4).fold(0) { w, i -> (w shl 8) or (data[o + i].toInt() and 0xFF) }
            BlockRounds.cryptBlock(word(b), word(b + 4), true, rounds, key.roundKeys, key.sBoxes, out)
            for (i in 0 until 4) {
                data[b + i] = (out[0] ushr (24 - 8 * i)).toByte()
                data[b + 4 + i] = (out[1] ushr (24 - 8 * i)).toByte()
            }
            System.arraycopy(data, b, prev, 0, 8)
        }
        return data
    }

    private fun roundTrip(plain: ByteArray, rounds: Int, mode: Int) {
        val cipher = encrypt(plain, rounds, mode)
        assertFalse(cipher.copyOf(plain.size).contentEquals(plain))
        val back = FeedbackInputStream(ByteArrayInputStream(cipher), keyData, iv, rounds, false, mode).readBytes()
        assertArrayEquals(plain, back)
    }

    @Test
    fun blockModeRoundTrip() {
        roundTrip("seventeen bytes!!".toByteArray(), 16, 0)
    }

    @Test
    fun chainedModeRoundTrip() {
        roundTrip("the same block 8the same block 8".toByteArray(), 16, 2)
    }
}

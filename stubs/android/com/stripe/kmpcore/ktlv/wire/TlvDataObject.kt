// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. One BER-TLV object; toString gives its encoding (tag, length, value) in hex.
package com.stripe.kmpcore.ktlv.wire

import com.stripe.bytearray.Extensions.toHexString

class TlvDataObject(val tag: Tag, val value: ByteArray) {
    fun encoded(): ByteArray {
        val n = value.size
        val length = when {
            n < 0x80 -> byteArrayOf(n.toByte())
            n <= 0xFF -> byteArrayOf(0x81.toByte(), n.toByte())
            n <= 0xFFFF -> byteArrayOf(0x82.toByte(), (n shr 8).toByte(), n.toByte())
            else -> byteArrayOf(0x83.toByte(), (n shr 16).toByte(), (n shr 8).toByte(), n.toByte())
        }
        return tag.bytes + length + value
    }

    override fun equals(other: Any?): Boolean =
        other is TlvDataObject && tag == other.tag && value.contentEquals(other.value)
    override fun hashCode(): Int = 31 * tag.hashCode() + value.contentHashCode()
    override fun toString(): String = encoded().toHexString()
}

// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. A BER-TLV tag (its raw bytes, e.g. 9F02).
package com.stripe.kmpcore.ktlv.wire

import com.stripe.bytearray.Extensions.toHexString

class Tag(val bytes: ByteArray) {
    override fun equals(other: Any?): Boolean = other is Tag && bytes.contentEquals(other.bytes)
    override fun hashCode(): Int = bytes.contentHashCode()
    override fun toString(): String = bytes.toHexString()
}

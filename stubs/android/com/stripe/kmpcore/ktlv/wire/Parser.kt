// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. Parses a BER-TLV byte stream (as EMV uses it) into the list of its top-level objects; a truncated or
// malformed stream fails.
package com.stripe.kmpcore.ktlv.wire

object Parser {
    class Parsed<T>(val value: T, val endOffset: Int)

    @JvmStatic
    fun tlvObjectListFromByteArray(bytes: ByteArray, offset: Int): Result<Parsed<TlvObjectList>> = runCatching {
        val objects = mutableListOf<TlvDataObject>()
        var i = offset
        while (i < bytes.size) {
            val tagStart = i
            if (bytes[i].toInt() and 0x1F == 0x1F) {
                i++
                while (bytes.getOrElse(i) { throw IllegalArgumentException("truncated tag at $tagStart") }.toInt() and 0x80 != 0) i++
            }
            i++
            val tag = Tag(bytes.copyOfRange(tagStart, i))
            require(i < bytes.size) { "missing length at $i" }
            val first = bytes[i++].toInt() and 0xFF
            val length = if (first < 0x80) first else {
                val count = first and 0x7F
                require(count in 1..3 && i + count <= bytes.size) { "bad length at ${i - 1}" }
                var n = 0
                repeat(count) { n = (n shl 8) or (bytes[i++].toInt() and 0xFF) }
                n
            }
            require(i + length <= bytes.size) { "value of $tag runs past the end" }
            objects += TlvDataObject(tag, bytes.copyOfRange(i, i + length))
            i += length
        }
        Parsed(TlvObjectList(objects), i)
    }
}

package com.stripe.kmpcore.ktlv.wire

/**
 * A low level data structure represents a list of TLV objects. It is useful when one needs to
 * validate the tlv object list or if no additional information about the structure of the TLV
 * payload is available.
 */
data class TlvObjectList(
    internal val dataObjects: List<TlvDataObject>
) : List<TlvDataObject> by dataObjects {

    /**
     * Finds first tlv object with a specific tag. The operation is O(n) where n is a length of the list.
     */
    fun firstWith(tag: Tag): TlvDataObject? = find { it.tag == tag }

    /**
     * Converts object into a contents of TLV object list
     */
    override fun toString() = joinToString("")

    /**
     * Both factories throw rather than return null, so callers must handle the failure themselves.
     */
    companion object {

        /**
         * Example: converts from `850448ade041836fb75fd2295c1c1449f1f12c85a31e8497c4cea984e08d6b17`
         */
        @JvmStatic
        fun fromStringOrThrow(input: CharSequence): TlvObjectList =
            fromByteArrayOrThrow(TextUtils.byteArrayFromHexStringOrThrow(input))

        // Takes raw bytes; the string overload above decodes hex first and then delegates here.
        @JvmStatic
        fun fromByteArrayOrThrow(bytes: ByteArray): TlvObjectList {
            // Parsing starts at offset 0 and getOrThrow rethrows any parse failure, so malformed
            // bytes never yield a partial list.
            return Parser.tlvObjectListFromByteArray(bytes, 0).getOrThrow().value
        }
    }
}

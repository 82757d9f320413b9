// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. Hex text to bytes, throwing on text that is not hex (not android.text.TextUtils).
package com.stripe.kmpcore.ktlv.wire

import com.stripe.bytearray.Extensions.hexStringToByteArray

object TextUtils {
    @JvmStatic
    fun byteArrayFromHexStringOrThrow(input: CharSequence): ByteArray {
        val s = input.toString()
        require(s.length % 2 == 0) { "odd hex length: ${s.length}" }
        return s.hexStringToByteArray()
    }
}

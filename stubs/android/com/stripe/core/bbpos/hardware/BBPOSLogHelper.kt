// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. Formats a BBPOS debug-log table as "key=value" pairs in key order.
package com.stripe.core.bbpos.hardware

import java.util.Hashtable

object BBPOSLogHelper {
    @JvmStatic
    fun toLogString(data: Hashtable<String, Any>?): String =
        data?.entries?.sortedBy { it.key }?.joinToString(", ", "{", "}") { "${it.key}=${it.value}" } ?: "null"
}

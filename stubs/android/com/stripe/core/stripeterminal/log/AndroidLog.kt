// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The SDK's logcat wrapper.
package com.stripe.core.stripeterminal.log

object AndroidLog {
    @JvmStatic
    fun i(tag: String, message: String) { android.util.Log.i(tag, message) }
}

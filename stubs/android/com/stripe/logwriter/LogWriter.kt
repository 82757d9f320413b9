// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The SDK's debug log sink.
package com.stripe.logwriter

interface LogWriter {
    fun d(tag: String, msg: String)
}

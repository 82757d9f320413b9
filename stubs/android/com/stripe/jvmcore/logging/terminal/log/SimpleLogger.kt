// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The SDK's application logger; this stand-in writes to logcat under its tag.
package com.stripe.jvmcore.logging.terminal.log

import android.util.Log

open class SimpleLogger<T, R>(private val tag: String) {
    open fun i(message: String) { Log.i(tag, message) }
    open fun e(message: String) { Log.e(tag, message) }
    open fun w(t: Throwable, message: String) { Log.w(tag, message, t) }
}

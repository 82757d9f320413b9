// Stand-in for the Stripe Terminal Android SDK (com.stripe:stripeterminal), which the Maven registry does not serve.
// The SDK's time source: elapsed time in milliseconds.
package com.stripe.time

fun interface Clock {
    fun elapsedTimeMillis(): Long
}

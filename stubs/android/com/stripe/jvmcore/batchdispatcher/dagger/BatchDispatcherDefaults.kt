// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The default dispatch interval of the batch scheduler (one minute here).
package com.stripe.jvmcore.batchdispatcher.dagger

const val DEFAULT_DISPATCH_INTERVAL_MILLIS: Long = 60_000L

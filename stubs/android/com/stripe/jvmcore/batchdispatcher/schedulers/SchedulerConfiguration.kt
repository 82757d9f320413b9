// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. How often the batch scheduler dispatches.
package com.stripe.jvmcore.batchdispatcher.schedulers

interface SchedulerConfiguration {
    val schedulerIntervalMillis: Long
}

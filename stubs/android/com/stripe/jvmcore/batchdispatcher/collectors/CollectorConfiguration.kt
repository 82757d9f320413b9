// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. Size limits a log collector works with.
package com.stripe.jvmcore.batchdispatcher.collectors

interface CollectorConfiguration {
    val maxBatchBytes: Long
    val maxEntryBytes: Long
    val maxFileBytes: Long
    val pruneFileBytes: Long
}

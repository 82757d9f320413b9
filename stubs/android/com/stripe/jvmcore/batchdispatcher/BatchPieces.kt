// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The batch pipeline's pieces: a Collector queues records, a Scheduler decides when, a
// BatchDispatcher ties a collector and a dispatcher together.
package com.stripe.jvmcore.batchdispatcher

interface Collector<T> {
    fun collect(item: T)
}

interface Scheduler {
    fun schedule(task: () -> Unit)
}

open class BatchDispatcher<T>(
    val collector: Collector<T>,
    val dispatcher: Dispatcher<T>,
    val scheduler: Scheduler,
)

// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. A collector that keeps the records it is given in memory until they are taken.
package com.stripe.jvmcore.batchdispatcher

class QueueCollector<T> : Collector<T> {
    private val queue = java.util.concurrent.ConcurrentLinkedQueue<T>()
    override fun collect(item: T) { queue.add(item) }
    fun drain(): List<T> = generateSequence { queue.poll() }.toList()
}

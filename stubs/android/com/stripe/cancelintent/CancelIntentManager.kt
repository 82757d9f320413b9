// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. Tracks the queued operation of each intent id so cancelIntent(id) can reach it.
package com.stripe.cancelintent

import com.stripe.stripeterminal.internal.common.enum_.AdapterType

interface CancelableIntentOperation {
    fun cancelIntent()
}

open class CancelIntentManager {
    private val operations = java.util.concurrent.ConcurrentHashMap<String, Pair<CancelableIntentOperation, AdapterType>>()

    open fun onQueueIntentOperation(intentId: String, operation: CancelableIntentOperation, adapterType: AdapterType) {
        operations[intentId] = operation to adapterType
    }

    open fun onCompleteIntentOperation(intentId: String, operation: CancelableIntentOperation) {
        operations.remove(intentId, operations[intentId]?.takeIf { it.first === operation } ?: return)
    }

    fun cancelIntent(intentId: String): Boolean = operations[intentId]?.first?.cancelIntent() != null
}

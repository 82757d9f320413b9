// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. Sends one batch of queued log records and says whether to drop or retry it.
package com.stripe.jvmcore.batchdispatcher

interface Dispatcher<T> {
    suspend fun dispatch(batch: List<T>): Result

    sealed class Result {
        object Success : Result()
        object Drop : Result()
        data class Retry(val reason: RetryReason) : Result()

        enum class RetryReason { NO_NETWORK, APPLICATION_ERROR, RPC_ERROR }
    }
}

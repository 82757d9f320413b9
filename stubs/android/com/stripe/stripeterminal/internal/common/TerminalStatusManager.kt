// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The SDK's connection and payment status: the connected reader and whether a payment is processing.
package com.stripe.stripeterminal.internal.common

import com.stripe.stripeterminal.external.models.Reader

open class TerminalStatusManager {
    @Volatile var activeReader: Reader? = null
    @Volatile var isProcessing: Boolean = false
        private set

    open fun processing() { isProcessing = true }
    open fun endPaymentFlow() { isProcessing = false }
}

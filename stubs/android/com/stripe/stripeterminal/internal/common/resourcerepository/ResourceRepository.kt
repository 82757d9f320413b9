// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The SDK's backend calls for payment resources (Stripe API; not reachable here).
package com.stripe.stripeterminal.internal.common.resourcerepository

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.models.PaymentMethodData

interface ResourceRepository {
    fun confirmPaymentIntent(
        intent: PaymentIntent,
        onSuccess: (PaymentIntent) -> Unit,
        onFailure: (TerminalException) -> Unit,
        collectScaPaymentMethodData: () -> PaymentMethodData,
        shouldRecollectOnSca: Boolean,
        terminalAdapter: Adapter,
        amountSurcharge: Long?,
        returnUrl: String?,
    ): PaymentIntent

    fun cancelConfirmPaymentIntent(callback: Callback)

    fun cancelPaymentIntentActionRequired()
}

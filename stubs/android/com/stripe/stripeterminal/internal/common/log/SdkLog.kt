// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. What an operation logs about the SDK call it runs (request) and its result (response).
package com.stripe.stripeterminal.internal.common.log

import com.stripe.stripeterminal.external.models.PaymentIntent

data class SdkRequest(val method: String, val intentId: String?) {
    object TerminalMethodEvent {
        fun confirmPaymentIntent(intent: PaymentIntent): SdkRequest = SdkRequest("confirmPaymentIntent", intent.id)
    }
}

data class SdkResponse(val success: Boolean, val intentId: String?) {
    companion object {
        fun success(intent: PaymentIntent): SdkResponse = SdkResponse(true, intent.id)
    }
}

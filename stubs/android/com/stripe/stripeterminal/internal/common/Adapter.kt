// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The reader adapter an operation talks to (card collection and confirm callbacks).
package com.stripe.stripeterminal.internal.common

import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import com.stripe.transaction.PaymentMethodCollectionType

interface Adapter {
    fun adapterType(): AdapterType
    fun collectPaymentMethod(type: PaymentMethodCollectionType): PaymentMethodData
    fun onConfirmPaymentIntentSuccess(intent: PaymentIntent)
    fun onConfirmPaymentIntentFailure(e: TerminalException)
    val immediateRecollectForSca: Boolean
    fun cancelCollectPaymentMethod()
}

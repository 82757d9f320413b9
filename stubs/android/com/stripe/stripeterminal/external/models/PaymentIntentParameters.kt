// Stand-in for the Stripe Terminal Android SDK (com.stripe:stripeterminal), which the Maven
// registry does not serve. Only the members the shell calls.
package com.stripe.stripeterminal.external.models

class PaymentIntentParameters private constructor(
    val amount: Long,
    val currency: String,
    val allowedPaymentMethodTypes: List<PaymentMethodType>,
) {
    class Builder(private val allowedPaymentMethodTypes: List<PaymentMethodType>) {
        private var amount = 0L
        private var currency = ""

        fun setAmount(amount: Long) = apply { this.amount = amount }
        fun setCurrency(currency: String) = apply { this.currency = currency }
        fun build() = PaymentIntentParameters(amount, currency, allowedPaymentMethodTypes)
    }
}

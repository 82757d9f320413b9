// Stand-in for the Stripe Terminal Android SDK (com.stripe:stripeterminal), which the Maven
// registry does not serve. Only the members the shell calls.
package com.stripe.stripeterminal.external.models

enum class PaymentMethodType(private val nonCard: Boolean) {
    CARD_PRESENT(false), INTERAC_PRESENT(false), CARD(false), WECHAT_PAY(true), AFFIRM(true);

    fun isNonCardPaymentMethod(): Boolean = nonCard
}

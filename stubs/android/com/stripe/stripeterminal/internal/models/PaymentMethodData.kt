// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The payment method collected from the card (its id and type).
package com.stripe.stripeterminal.internal.models

data class PaymentMethodData(val id: String?, val type: String?)

// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. A modifier shown under a cart line.
package com.stripe.cart

data class Modifier(val description: String, val amount: com.stripe.currency.Amount)

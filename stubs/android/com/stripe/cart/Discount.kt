// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. A discount shown under a cart line.
package com.stripe.cart

data class Discount(val description: String, val amount: com.stripe.currency.Amount)

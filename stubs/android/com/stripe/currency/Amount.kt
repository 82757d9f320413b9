// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. An amount in minor units of a currency.
package com.stripe.currency

data class Amount(val value: Long, val currency: String)

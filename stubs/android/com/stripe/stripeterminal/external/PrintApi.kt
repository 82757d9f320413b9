// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. Marks the printing API.
package com.stripe.stripeterminal.external

@Retention(AnnotationRetention.BINARY)
annotation class PrintApi

// Stand-in for the Stripe Terminal Android SDK (com.stripe:stripeterminal), which the Maven
// registry does not serve. Only the members the shell calls.
package com.stripe.stripeterminal.external.models

class ConnectionTokenException @JvmOverloads constructor(message: String, cause: Throwable? = null) :
    Exception(message, cause)

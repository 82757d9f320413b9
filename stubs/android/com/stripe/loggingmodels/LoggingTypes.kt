// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. Logging-model types the Dagger modules pass around.
package com.stripe.loggingmodels

interface LoggerExceptionListener {
    fun onException(e: Throwable)
}

interface ComponentHealthLogger

// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The SDK's structured logger contract (type only here).
package com.stripe.jvmcore.logging.terminal.contracts

interface Logger<T, R>

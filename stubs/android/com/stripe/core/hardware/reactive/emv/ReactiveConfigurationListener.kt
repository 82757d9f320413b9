// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. Hears about EMV configuration updates of the reader (BBPOS hardware SDK side).
package com.stripe.core.hardware.reactive.emv

open class ReactiveConfigurationListener

// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. Hears about reader software updates (BBPOS reader side; type only).
package com.stripe.core.hardware.updates

interface ReaderUpdateListener

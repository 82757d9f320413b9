// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The ISO 9564 PIN block formats.
package com.stripe.hardware.pin

enum class PinBlockFormat { ISO_0, ISO_1, ISO_3, ISO_4 }

// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. One TLV entry of the COTS collection parameters; PaymentParams only carries them.
package com.stripe.cots.common

class CotsTlvEntry

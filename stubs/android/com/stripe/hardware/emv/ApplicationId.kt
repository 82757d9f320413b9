// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. An EMV application id; PaymentParams.getApplicationIds only lists them.
package com.stripe.hardware.emv

class ApplicationId

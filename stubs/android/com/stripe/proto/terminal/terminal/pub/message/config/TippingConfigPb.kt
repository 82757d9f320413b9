// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The account's tipping configuration (a proto message in the SDK).
package com.stripe.proto.terminal.terminal.pub.message.config

class TippingConfigPb

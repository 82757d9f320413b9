// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The reader's magstripe configuration (a proto message in the SDK).
package com.stripe.proto.model.config

class MagstripeConfig

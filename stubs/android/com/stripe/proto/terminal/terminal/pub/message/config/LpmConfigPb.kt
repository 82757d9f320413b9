// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The account's local-payment-method configuration (a proto message in the SDK); only the fields read.
package com.stripe.proto.terminal.terminal.pub.message.config

data class LpmConfigPb(
    @JvmField val enabled_payment_method_types: List<String> = emptyList(),
    @JvmField val luxe_enabled_payment_method_types: List<String> = emptyList(),
    @JvmField val default_return_url: String = "",
)

// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The reader feature flags (a proto message in the SDK); only the fields read.
package com.stripe.proto.model.config

data class ReaderFeatureFlags(
    @JvmField val enable_client_logger_dispatcher: Boolean = false,
    @JvmField val enable_traces_to_observability_data_endpoint: Boolean = false,
)

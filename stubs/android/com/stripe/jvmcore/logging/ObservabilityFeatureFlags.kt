// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The observability switches read from the reader feature flags.
package com.stripe.jvmcore.logging

interface ObservabilityFeatureFlags {
    val enableClientLoggerDispatcher: Boolean
    val enableTracesToObservabilityDataEndpoint: Boolean
}

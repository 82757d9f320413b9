/*
 * Exposes two observability switches, each read from the reader feature flags held by the
 * provider.
 */
package com.stripe.jvmcore.featureflag

import com.stripe.jvmcore.logging.ObservabilityFeatureFlags
import com.stripe.proto.model.config.ReaderFeatureFlags

/**
 * Implementation of [ObservabilityFeatureFlags] that reads flags from [ReaderFeatureFlagsProvider].
 */
class DefaultObservabilityFeatureFlags(
    featureFlagProvider: ReaderFeatureFlagsProvider,
) : ObservabilityFeatureFlags {

    /**
     * Delegated, so each access calls the provider's getValue operator instead of keeping a
     * snapshot here.
     */
    private val featureFlags: ReaderFeatureFlags by featureFlagProvider

    override val enableClientLoggerDispatcher: Boolean
        get() = featureFlags.enable_client_logger_dispatcher

    override val enableTracesToObservabilityDataEndpoint: Boolean
        get() = featureFlags.enable_traces_to_observability_data_endpoint
}

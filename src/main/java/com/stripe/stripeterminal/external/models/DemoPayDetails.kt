package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.external.InternalApi
import kotlinx.serialization.Serializable

/**
 * Both IDs are required and have no defaults, so deserialization fails if either is missing.
 */
@InternalApi
@Serializable
data class DemoPayDetails(
    /**
     * ID of the [Reader].
     *
     * *Stripe-internal use only.*
     */
    internal val reader: String,

    /**
     * ID of the [Location].
     *
     * *Stripe-internal use only.*
     */
    internal val location: String,
) : java.io.Serializable

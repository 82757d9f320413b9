package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * All fields default to null, so an empty instance is valid and any field may be absent when
 * deserialized.
 */
@Serializable
data class AffirmDetails(
    val location: String? = null,

    val reader: String? = null,

    /**
     * The transaction ID of the Affirm charge.
     */
    val transactionId: String? = null,
) : java.io.Serializable

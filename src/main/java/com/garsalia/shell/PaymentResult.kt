package com.garsalia.shell

/**
 * Outcome of one payment attempt (mock dialog or Stripe Terminal), sent to the page by
 * PaymentCallback. Approved results may carry processorRef, last4 and authCode; declined ones an
 * error code.
 */
data class PaymentResult(
    val approved: Boolean,
    val processor: String,
    val processorRef: String? = null,
    val last4: String? = null,
    val authCode: String? = null,
    val error: String? = null,
)

// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. An intent's id: the online id, else the offline one; neither is an invalid intent.
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

fun PaymentIntent.requireOnlineOrOfflineId(): String =
    id ?: offlineDetails?.id ?: throw TerminalException(TerminalErrorCode.CONFIRM_INVALID_PAYMENT_INTENT, "The PaymentIntent has no id.")

// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. Small pieces of the terminal session: surcharge operation kinds, the session's store, whether
// collectPaymentMethod set updatePaymentIntent, and the connected-reader check.
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.TerminalStatusManager

enum class SurchargeOperationType { AMOUNT_SURCHARGE }

interface TerminalSessionRepository

open class UpdatePaymentIntentParamRepository(@Volatile var updatePaymentIntent: Boolean = false) {
    fun isUpdatePaymentIntentParamSet(): Boolean = updatePaymentIntent
}

fun requireConnectedReader(statusManager: TerminalStatusManager) {
    if (statusManager.activeReader == null) {
        throw TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER, "No reader is connected.")
    }
}

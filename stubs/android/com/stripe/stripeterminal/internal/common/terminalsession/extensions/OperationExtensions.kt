// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. Helpers operations share: the surcharge feature check, a cancel callback that logs, and the amount shown
// while collecting.
package com.stripe.stripeterminal.internal.common.terminalsession.extensions

import com.stripe.currency.Amount
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.terminalsession.SurchargeOperationType
import com.stripe.transaction.TransactionRepository

/** Surcharging needs a known reader type. */
fun checkSurchargingFeature(
    featureFlags: ReaderFeatureFlags,
    readerDeviceType: DeviceType?,
    surchargeOperationType: SurchargeOperationType,
) {
    if (readerDeviceType == null || readerDeviceType == DeviceType.UNKNOWN) {
        throw TerminalException(TerminalErrorCode.INVALID_SURCHARGE_PARAMETER, "$surchargeOperationType is not supported on this reader.")
    }
}

fun createLogCancelCallback(
    logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    cancelMethod: String,
    operation: String,
    intentId: String,
): Callback = object : Callback {
    override fun onSuccess() = logger.i("$cancelMethod ($operation $intentId) succeeded")
    override fun onFailure(e: TerminalException) = logger.e("$cancelMethod ($operation $intentId) failed: ${e.errorMessage}")
}

/** The amount shown while collecting: the intent's own amount. */
fun TransactionRepository.determineAmountToDisplayForCollection(intent: PaymentIntent, intentAmount: Amount): Amount = intentAmount

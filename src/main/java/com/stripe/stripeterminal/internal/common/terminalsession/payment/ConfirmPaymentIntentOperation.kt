/*
 * Confirms a collected PaymentIntent on the connected reader as a cancelable operation.
 * Construction registers the operation with the CancelIntentManager under the intent's
 * online-or-offline id. executeIfNotCanceled then validates the reader, the intent and any
 * surcharge, marks the terminal as processing and hands off to
 * resourceRepository.confirmPaymentIntent. It passes collectScaPaymentMethodData as a callback for
 * Strong Customer Authentication recollection. Success, failure and a successful cancel all
 * release the manager registration and end the payment flow. isCurrentlyCancelable is cleared
 * before the confirm request and set again only while SCA data is being collected on the reader.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.payment

import com.stripe.cancelintent.CancelIntentManager
import com.stripe.cancelintent.CancelableIntentOperation
import com.stripe.currency.Amount
import com.stripe.jvmcore.featureflag.ReaderFeatureFlagsProvider
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.adapter.requireOnlineOrOfflineId
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.stripeterminal.internal.common.resourcerepository.ResourceRepository
import com.stripe.stripeterminal.internal.common.terminalsession.CancelableOperation
import com.stripe.stripeterminal.internal.common.terminalsession.SurchargeOperationType
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.stripeterminal.internal.common.terminalsession.UpdatePaymentIntentParamRepository
import com.stripe.stripeterminal.internal.common.terminalsession.extensions.checkSurchargingFeature
import com.stripe.stripeterminal.internal.common.terminalsession.extensions.createLogCancelCallback
import com.stripe.stripeterminal.internal.common.terminalsession.extensions.determineAmountToDisplayForCollection
import com.stripe.stripeterminal.internal.common.terminalsession.requireConnectedReader
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import com.stripe.transaction.CancelableOperationContext
import com.stripe.transaction.PaymentMethodCollectionType
import com.stripe.transaction.SettingsRepository
import com.stripe.transaction.TransactionRepository

/**
 * [CancelableOperation] used to confirm PaymentIntents.
 *
 * @param intent The [PaymentIntent] being confirmed
 * @param callback The [PaymentIntentCallback] that receives the confirmed PaymentIntent
 */
class ConfirmPaymentIntentOperation(
    private val intent: PaymentIntent,
    private val amountSurcharge: Long?,
    private val returnUrl: String?,
    callback: PaymentIntentCallback,
    featureFlagsProvider: ReaderFeatureFlagsProvider,
    private val transactionRepository: TransactionRepository,
    private val settingsRepository: SettingsRepository,
    private val adapter: Adapter,
    private val resourceRepository: ResourceRepository,
    private val statusManager: TerminalStatusManager,
    private val updatePaymentIntentParamRepository: UpdatePaymentIntentParamRepository,
    private val cancelIntentManager: CancelIntentManager,
    override val exceptionHandler: TerminalOperationExceptionHandler,
    override val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    override val repository: TerminalSessionRepository
) : CancelableOperation<PaymentIntentCallback>(callback),
    CancelableIntentOperation {

    /**
     * Read through featureFlagsProvider acting as a property delegate, and used only by the
     * surcharge feature check in executeIfNotCanceled.
     */
    private val featureFlags: ReaderFeatureFlags by featureFlagsProvider

    /**
     * This wording matches the window after executeIfNotCanceled clears isCurrentlyCancelable and
     * the confirm request is in flight.
     */
    override val cannotCurrentlyBeCanceledMessage =
        "Cannot cancel this operation while it is waiting for a network response"

    init {
        // Registering here, keyed by the intent id and adapter type, lets cancelIntent reach this
        // operation. Each completion path later calls onCompleteIntentOperation with the same id.
        cancelIntentManager.onQueueIntentOperation(intent.requireOnlineOrOfflineId(), this, adapter.adapterType())
    }

    /**
     * Once the operation has completed, a cancel is ignored. Otherwise the cancel is logged as a
     * cancelPaymentIntent attempt made against confirmPaymentIntent for this intent id.
     */
    override fun cancelIntent() {
        if (completed) {
            return
        }
        startCancel(
            createLogCancelCallback(
                logger,
                "cancelPaymentIntent",
                "confirmPaymentIntent",
                intent.requireOnlineOrOfflineId()
            )
        )
    }

    /**
     * resourceRepository calls this when the confirm requires SCA. The operation is cancelable
     * only while the reader collects, so a cancel can interrupt the card interaction. The flag is
     * cleared again once collectPaymentMethod returns. The displayed amount comes from
     * determineAmountToDisplayForCollection, built from the intent's amount and currency.
     */
    fun collectScaPaymentMethodData(): PaymentMethodData {
        val id = intent.requireOnlineOrOfflineId()
        isCurrentlyCancelable = true
        return adapter.collectPaymentMethod(
            PaymentMethodCollectionType.StrongCustomerAuthentication(
                paymentIntentId = id,
                offlineDetails = intent.offlineDetails,
                amount = transactionRepository.determineAmountToDisplayForCollection(
                    intent = intent,
                    intentAmount = Amount(
                        value = intent.amount,
                        currency = intent.currency ?: ""
                    )
                ),
                requirement = PaymentMethodCollectionType.StrongCustomerAuthentication.Requirement.GENERIC,
                isCardPresentCase = false
            )
        ).also { isCurrentlyCancelable = false }
    }

    /**
     * Checks run in a fixed order before any state changes: connected reader, payment method
     * present, matching id, then surcharge. Any failure throws before processing() is called.
     */
    override fun executeIfNotCanceled() {
        requireConnectedReader(statusManager)

        // An intent counts as ready when it carries either paymentMethodData or a paymentMethodId.
        // Only when both are null is it rejected.
        if (intent.paymentMethodData == null && intent.paymentMethodId == null) {
            throw TerminalException(
                errorCode = TerminalErrorCode.CONFIRM_INVALID_PAYMENT_INTENT,
                errorMessage = "The PaymentIntent is not ready for processing."
            )
        } else {
            val id = intent.requireOnlineOrOfflineId()
            // The id must equal the one stored by the last collection. Both ids are logged first
            // so a mismatch can be diagnosed.
            if (id != transactionRepository.paymentIntentId) {
                logger.e("transactionRepository payment intent id: ${transactionRepository.paymentIntentId}")
                logger.e("confirmPaymentIntent id: $id")

                throw TerminalException(
                    errorCode = TerminalErrorCode.CONFIRM_INVALID_PAYMENT_INTENT,
                    errorMessage = "You must confirm the PaymentIntent that was most recently collected."
                )
            }
        }

        // These checks run only when a surcharge is given. The feature check comes first, then the
        // updatePaymentIntent requirement, then the sign check. For example, 0 passes the sign
        // check and -5 throws INVALID_SURCHARGE_PARAMETER.
        amountSurcharge?.apply {
            checkSurchargingFeature(
                featureFlags = featureFlags,
                readerDeviceType = statusManager.activeReader?.deviceType,
                surchargeOperationType = SurchargeOperationType.AMOUNT_SURCHARGE
            )
            if (!updatePaymentIntentParamRepository.isUpdatePaymentIntentParamSet()) {
                throw TerminalException(
                    errorCode = TerminalErrorCode.INVALID_SURCHARGE_PARAMETER,
                    errorMessage = "Invalid surcharge parameter." +
                        " updatePaymentIntent must be set to true on collectPaymentMethod in order" +
                        " to specify an amountSurcharge."
                )
            }
            if (this < 0) {
                throw TerminalException(
                    errorCode = TerminalErrorCode.INVALID_SURCHARGE_PARAMETER,
                    errorMessage = "Invalid surcharge parameter." +
                        " Surcharge amount must be greater than or equal to 0."
                )
            }
        }
        // Precedence: an explicit returnUrl wins, else the configured default if it is not blank,
        // else null.
        val returnUrl = returnUrl
            ?: settingsRepository.lpmConfig.default_return_url.takeIf { it.isNotBlank() }

        // The status changes only after all validation has passed, so a rejected call leaves the
        // status untouched.
        statusManager.processing()

        // The confirm request cannot be canceled once sent. collectScaPaymentMethodData reopens
        // the window only around reader collection.
        isCurrentlyCancelable = false
        // The confirmed intent returned by the repository goes straight to onSuccess. Exceptions
        // thrown here propagate out of executeIfNotCanceled.
        onSuccess(
            resourceRepository.confirmPaymentIntent(
                intent = intent,
                onSuccess = adapter::onConfirmPaymentIntentSuccess,
                onFailure = adapter::onConfirmPaymentIntentFailure,
                collectScaPaymentMethodData = ::collectScaPaymentMethodData,
                shouldRecollectOnSca = adapter.immediateRecollectForSca,
                terminalAdapter = adapter,
                amountSurcharge = amountSurcharge,
                returnUrl = returnUrl,
            )
        )
    }

    override fun getAdapterType() = adapter.adapterType()

    override fun getCancelableOperationContext(): CancelableOperationContext? = transactionRepository.cancelableOperationContext

    override fun sdkRequest() = SdkRequest.TerminalMethodEvent.confirmPaymentIntent(intent)

    /**
     * The base class records the cancel request first. The repository cancel is then attempted
     * only if the operation was canceled before it started or is in a cancelable window.
     */
    override fun startCancel(callback: Callback) {
        super.startCancel(callback)

        if ((!started && canceled) || canCurrentlyBeCancelled()) {
            resourceRepository.cancelConfirmPaymentIntent(
                object : Callback {
                    override fun onSuccess() {
                        // Remote adapters skip the local cleanup. Other adapters also stop reader
                        // collection and any pending action-required step.
                        if (adapter.adapterType() != AdapterType.REMOTE) {
                            adapter.cancelCollectPaymentMethod()
                            try {
                                resourceRepository.cancelPaymentIntentActionRequired()
                            } catch (e: UnsupportedOperationException) {
                                // Ignored when the repository does not support it
                            }
                        }
                        // The registration is released and the payment flow ended before
                        // onCancelSuccess notifies the caller.
                        cancelIntentManager.onCompleteIntentOperation(this@ConfirmPaymentIntentOperation.intent.requireOnlineOrOfflineId(), this@ConfirmPaymentIntentOperation)
                        statusManager.endPaymentFlow()

                        onCancelSuccess()
                    }

                    override fun onFailure(e: TerminalException) {
                        onCancelFailure(e)
                    }
                }
            )
        }
    }

    /**
     * After the base failure handling, the manager registration and payment flow are released, as
     * on the success and cancel paths.
     */
    override fun onFailure(e: TerminalException) {
        super.onFailure(e)
        cancelIntentManager.onCompleteIntentOperation(intent.requireOnlineOrOfflineId(), this)
        statusManager.endPaymentFlow()
    }

    /**
     * The caller's callback is invoked last, after the registration is released and the payment
     * flow has ended, so the terminal is no longer in a payment flow when it runs.
     */
    fun onSuccess(confirmedIntent: PaymentIntent) {
        super.onSuccess(SdkResponse.success(confirmedIntent))
        cancelIntentManager.onCompleteIntentOperation(intent.requireOnlineOrOfflineId(), this)
        statusManager.endPaymentFlow()
        callback.onSuccess(confirmedIntent)
    }
}

// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. An operation of the terminal session that can be canceled: execute runs it unless it was canceled
// first; a TerminalException it throws goes to onFailure; startCancel cancels it while that is allowed.
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.transaction.CancelableOperationContext

abstract class CancelableOperation<C>(protected val callback: C) : Operation {
    abstract val exceptionHandler: TerminalOperationExceptionHandler
    abstract val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
    abstract val repository: TerminalSessionRepository
    abstract val cannotCurrentlyBeCanceledMessage: String

    @Volatile protected var completed = false
    @Volatile protected var started = false
    @Volatile protected var canceled = false
    @Volatile protected var isCurrentlyCancelable = true
    private var cancelCallback: Callback? = null

    fun canCurrentlyBeCancelled(): Boolean = isCurrentlyCancelable && !completed

    abstract fun executeIfNotCanceled()
    abstract fun getAdapterType(): AdapterType
    abstract fun getCancelableOperationContext(): CancelableOperationContext?
    abstract fun sdkRequest(): SdkRequest

    override fun execute() {
        if (canceled) return
        started = true
        logger.i("start ${sdkRequest()}")
        try {
            executeIfNotCanceled()
        } catch (e: TerminalException) {
            onFailure(e)
        }
    }

    open fun startCancel(callback: Callback) {
        if (completed) {
            callback.onSuccess()
            return
        }
        if (started && !canCurrentlyBeCancelled()) {
            callback.onFailure(TerminalException(TerminalErrorCode.INVALID_REQUIRED_PARAMETER, cannotCurrentlyBeCanceledMessage))
            return
        }
        canceled = true
        cancelCallback = callback
    }

    open fun onFailure(e: TerminalException) {
        completed = true
        logger.e("failed ${sdkRequest()}: ${e.errorMessage}")
        exceptionHandler.handleException(e)
    }

    open fun onSuccess(response: SdkResponse) {
        completed = true
        logger.i("done $response")
    }

    open fun onCancelSuccess() {
        completed = true
        cancelCallback?.onSuccess()
    }

    open fun onCancelFailure(e: TerminalException) {
        cancelCallback?.onFailure(e)
    }
}

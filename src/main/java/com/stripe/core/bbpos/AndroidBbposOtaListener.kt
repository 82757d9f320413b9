/*
 * Handles OTA debug-log callbacks on Android by extending BbposOtaListener, passing its update
 * listener, logger and provider up to it.
 */
package com.stripe.core.bbpos

import com.stripe.core.bbpos.hardware.BBPOSLogHelper
import com.stripe.core.hardware.updates.ReaderUpdateListener
import com.stripe.core.stripeterminal.log.AndroidLog
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import java.util.Hashtable
import javax.inject.Provider

class AndroidBbposOtaListener(
    updateListener: ReaderUpdateListener,
    logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    debugLogsShouldBeSentToSplunk: Provider<Boolean>,
) : BbposOtaListener(updateListener, logger, debugLogsShouldBeSentToSplunk) {
    // Sends the OTA debug log to the remote logger when enabled, otherwise to the local Android log.
    override fun onReturnOTADebugLog(data: Hashtable<String, Any>?) {
        // Formatted once before the branch so both destinations get the same text; data may be
        // null.
        val logString = BBPOSLogHelper.toLogString(data)

        // The provider is read on every callback, not at construction, so a changed setting
        // applies to the next log.
        if (debugLogsShouldBeSentToSplunk.get()) {
            logger.i("onReturnOTADebugLog: $logString")
        } else {
            AndroidLog.i("BbposOtaListener", "onReturnOTADebugLog: $logString")
        }
    }
}

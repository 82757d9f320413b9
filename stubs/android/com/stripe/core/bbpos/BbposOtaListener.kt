// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The BBPOS firmware-update (OTA) listener base; the BBPOS reader SDK that calls it is not in this app.
package com.stripe.core.bbpos

import com.stripe.core.hardware.updates.ReaderUpdateListener
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import java.util.Hashtable
import javax.inject.Provider

open class BbposOtaListener(
    protected val updateListener: ReaderUpdateListener,
    protected val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    protected val debugLogsShouldBeSentToSplunk: Provider<Boolean>,
) {
    open fun onReturnOTADebugLog(data: Hashtable<String, Any>?) {}
}

package com.garsalia.shell

import androidx.appcompat.app.AppCompatActivity
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Connection result for a discovered reader; the shared AtomicBoolean lets the finish helpers
 * report only once per request.
 */
class ReaderConnectCallback(val trigger: Long, val callback: PaymentCallback, val self: StripeTerminalPayer, val activity: AppCompatActivity, val provider: String, val requestId: AtomicBoolean) : ReaderCallback {

    /**
     * The error code is prefixed so the caller can tell a connect failure from discovery or
     * confirm failures.
     */
    override fun onFailure(e: TerminalException) { StripeTerminalPayer.reportFailure(self, requestId, activity, callback, "stripe_connect:" + e.errorCode) }

    override fun onSuccess(reader: Reader) {
        // A connected reader continues the flow with the original trigger and provider.
        StripeTerminalPayer.createIntent(trigger, callback, self, activity, provider, requestId)
    }
}

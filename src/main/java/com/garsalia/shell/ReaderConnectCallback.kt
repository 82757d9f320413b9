/*
 * Forms the step between discovery and payment: once a reader connects, it starts intent creation
 * with the amount and currency it carries. A failure is reported with a "stripe_connect:" prefix
 * through the same done flag.
 */
package com.garsalia.shell

import androidx.appcompat.app.AppCompatActivity
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import java.util.concurrent.atomic.AtomicBoolean

class ReaderConnectCallback(val amountMinor: Long, val callback: PaymentCallback, val payer: StripeTerminalPayer, val activity: AppCompatActivity, val currency: String, val done: AtomicBoolean) : ReaderCallback {

    /**
     * The error code is appended to the prefix, so "stripe_connect:" is followed by that code.
     */
    override fun onFailure(e: TerminalException) { StripeTerminalPayer.reportFailure(payer, done, activity, callback, "stripe_connect:" + e.errorCode) }

    override fun onSuccess(reader: Reader) {
        // A connected reader continues the flow with the original amount and currency.
        StripeTerminalPayer.createIntent(amountMinor, callback, payer, activity, currency, done)
    }
}

/*
 * Finishes the payment chain after confirmation. A success builds a stripe PaymentResult, and a
 * failure is reported with a "stripe_confirm:" prefix, both guarded by the shared done flag.
 */
package com.garsalia.shell

import androidx.appcompat.app.AppCompatActivity
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException
import java.util.concurrent.atomic.AtomicBoolean
import app.dispatch.DispatchRunnable

class PaymentConfirmCallback(val payer: StripeTerminalPayer, val done: AtomicBoolean, val activity: AppCompatActivity, val callback: PaymentCallback) : PaymentIntentCallback {

    override fun onFailure(e: TerminalException) { StripeTerminalPayer.reportFailure(payer, done, activity, callback, "stripe_confirm:" + e.errorCode) }

    override fun onSuccess(confirmed: PaymentIntent) {
        val id = confirmed.id
        // A missing id is sent as an empty string instead of null.
        val pi = id ?: ""
        val success = PaymentResult(true, "stripe", pi, null, null)
        // Only the first result wins: if a failure already set done, this success is dropped, and
        // it can never be delivered twice.
        if (done.compareAndSet(false, true)) activity.runOnUiThread(DispatchRunnable(22, callback, success))
    }
}

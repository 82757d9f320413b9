/*
 * Turns a reader discovery failure into a payment failure through
 * StripeTerminalPayer.reportFailure, with the error code prefixed by "stripe_discover:" and the
 * done flag shared with the payment's other callbacks.
 */
package com.garsalia.shell

import androidx.appcompat.app.AppCompatActivity
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalException
import java.util.concurrent.atomic.AtomicBoolean

class DiscoveryCallback(val payer: StripeTerminalPayer, val done: AtomicBoolean, val activity: AppCompatActivity, val callback: PaymentCallback) : Callback {

    override fun onFailure(e: TerminalException) { StripeTerminalPayer.reportFailure(payer, done, activity, callback, "stripe_discover:" + e.errorCode) }

    /**
     * Found readers are delivered to the discovery listener, so success needs no action here.
     */
    override fun onSuccess() {}
}

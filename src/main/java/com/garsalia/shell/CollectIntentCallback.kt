/*
 * Carries a payment through its collection step: a collected payment intent is passed to the
 * terminal's confirmPaymentIntent. A PaymentConfirmCallback takes over from there, holding the
 * same processor, done flag, activity and callback.
 */
package com.garsalia.shell

import androidx.appcompat.app.AppCompatActivity
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException
import java.util.concurrent.atomic.AtomicBoolean

class CollectIntentCallback(
    private val processor: StripeTerminalPayer,
    private val done: AtomicBoolean,
    private val activity: AppCompatActivity,
    private val callback: PaymentCallback,
) : PaymentIntentCallback {
    override fun onSuccess(collected: PaymentIntent) {
        Terminal.getInstance().confirmPaymentIntent(
            collected,
            PaymentConfirmCallback(processor, done, activity, callback),
        )
    }
    /**
     * A collection failure ends the payment with "stripe_collect:" plus the SDK error code,
     * reported only if the shared done flag is still unset.
     */
    override fun onFailure(e: TerminalException) =
        StripeTerminalPayer.reportFailure(processor, done, activity, callback, "stripe_collect:${e.errorCode}")
}

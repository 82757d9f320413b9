/*
 * Handles the result of createPaymentIntent: a created intent goes straight to
 * collectPaymentMethod, with a CollectIntentCallback that carries the same processor, done flag,
 * activity and callback.
 */
package com.garsalia.shell

import androidx.appcompat.app.AppCompatActivity
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException
import java.util.concurrent.atomic.AtomicBoolean

class CreateIntentCallback(
    private val processor: StripeTerminalPayer,
    private val done: AtomicBoolean,
    private val activity: AppCompatActivity,
    private val callback: PaymentCallback,
) : PaymentIntentCallback {
    override fun onSuccess(pi: PaymentIntent) {
        Terminal.getInstance().collectPaymentMethod(
            pi,
            CollectIntentCallback(processor, done, activity, callback),
        )
    }
    /**
     * A creation failure ends the payment with "stripe_create_pi:" plus the SDK error code,
     * through the same once-only reportFailure path.
     */
    override fun onFailure(e: TerminalException) =
        StripeTerminalPayer.reportFailure(processor, done, activity, callback, "stripe_create_pi:${e.errorCode}")
}

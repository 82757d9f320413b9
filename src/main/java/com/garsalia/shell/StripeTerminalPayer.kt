/*
 * Takes one card-present payment through the Stripe Terminal SDK. It initializes the terminal if
 * needed, then uses a connected reader or starts tap-to-pay discovery. Next it creates a payment
 * intent, which CreateIntentCallback and CollectIntentCallback carry through collection and
 * confirmation. One AtomicBoolean made per payment travels through every callback, and
 * reportFailure delivers a declined result on the UI thread only if nothing was delivered before.
 */
package com.garsalia.shell

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.dispatch.DispatchRunnable
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntentParameters
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.stripeterminal.log.LogLevel
import java.util.concurrent.atomic.AtomicBoolean

class StripeTerminalPayer : ResultCallback {
    override fun onComplete(
        activity: AppCompatActivity,
        orderRef: String,
        amountMinor: Long,
        currency: String,
        cb: PaymentCallback,
    ) {
        // A new flag for each payment, so an earlier finished payment cannot suppress this one's
        // result.
        val done = AtomicBoolean(false)

        // Initialize the SDK only once.
        try {
            if (!Terminal.isInitialized()) {
                Terminal.initTerminal(
                    activity.applicationContext,
                    LogLevel.ERROR,
                    SessionConnectionTokenProvider(activity.applicationContext),
                    NoOpTerminalListener(),
                )
            }
        } catch (e: Exception) {
            // An init failure ends the payment at once with stripe_init_failed, and no discovery
            // is attempted.
            return reportFailure(this, done, activity, cb, "stripe_init_failed")
        }

        val readerListener = TapToPayDevice
        // With a reader already connected, discovery is skipped and the intent is created
        // directly.
        if (Terminal.getInstance().connectedReader != null) {
            return createIntent(amountMinor, cb, this, activity, currency, done)
        }
        val config = DiscoveryConfiguration.TapToPayDiscoveryConfiguration(false)
        // Both discovery listeners receive this payment's done flag and callback, and the reader
        // listener also gets the amount and currency.
        Terminal.getInstance().discoverReaders(
            config,
            ReaderDiscoveryListener(done, readerListener, this, activity, cb, amountMinor, currency),
            DiscoveryCallback(this, done, activity, cb),
        )
    }

    companion object {
        /** Stripe Terminal location id from the bizos_app/stripe_location_id setting; blank by default. */
        @JvmStatic
        fun locationId(context: Context): String =
            context.getSharedPreferences("bizos_app", Context.MODE_PRIVATE)
                .getString("stripe_location_id", "") ?: ""

        // Stripe callbacks land on different threads;
        // compareAndSet guarantees the result is delivered exactly once.
        @JvmStatic
        fun reportFailure(
            payer: StripeTerminalPayer,
            done: AtomicBoolean,
            activity: AppCompatActivity,
            callback: PaymentCallback,
            message: String
        ) {
            // The message names the failing stage, e.g. "stripe_collect:" plus the SDK error code.
            val paymentError = com.garsalia.shell.PaymentResult(approved = false, processor = "stripe", error = message)
            if (done.compareAndSet(false, true)) {
                // Deliver the result on the UI thread
                activity.runOnUiThread(DispatchRunnable(22, callback, paymentError))
            }
        }

        @JvmStatic
        fun createIntent(
            amountMinor: Long,
            callback: PaymentCallback,
            payer: StripeTerminalPayer,
            activity: AppCompatActivity,
            currency: String,
            done: AtomicBoolean,
        ) {
            // Only card-present payments are allowed. The currency is lowercased, so "EUR" becomes
            // "eur", and amountMinor passes through unchanged.
            val params = PaymentIntentParameters.Builder(listOf(PaymentMethodType.CARD_PRESENT))
                .setAmount(amountMinor).setCurrency(currency.lowercase()).build()
            Terminal.getInstance().createPaymentIntent(
                params,
                CreateIntentCallback(processor = payer, done = done, activity = activity, callback = callback),
            )
        }
    }
}

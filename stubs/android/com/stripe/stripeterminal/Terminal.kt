// Stand-in for the Stripe Terminal Android SDK (com.stripe:stripeterminal), which the Maven
// registry does not serve. Only the members the shell calls. As a billing stand-in it never
// charges anything: every payment is declined unless a test sets approvePayments. Each step checks
// its input the way the SDK does (location permission, NFC, location id, connection token,
// connected reader), so the shell's own error paths can be reached.
package com.stripe.stripeterminal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentParameters
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.log.LogLevel
import java.util.UUID

class Terminal private constructor(
    private val context: Context,
    private val tokenProvider: ConnectionTokenProvider,
    private val listener: TerminalListener,
) {
    @Volatile
    var connectedReader: Reader? = null
        private set

    /** Tap to Pay discovery finds the phone itself, provided it has NFC. */
    fun discoverReaders(config: DiscoveryConfiguration, discoveryListener: DiscoveryListener, callback: Callback) {
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)) {
            callback.onFailure(TerminalException(TerminalErrorCode.TAP_TO_PAY_UNSUPPORTED_DEVICE, "This device has no NFC"))
            return
        }
        discoveryListener.onUpdateDiscoveredReaders(listOf(Reader(Build.MODEL)))
        callback.onSuccess()
    }

    /**
     * Needs a location id and a connection token from the provider. The SDK fetches the token on
     * its own worker thread (the provider may block on the network), so this does too.
     */
    fun connectReader(reader: Reader, config: ConnectionConfiguration, callback: ReaderCallback) {
        if (config.locationId.isBlank()) {
            callback.onFailure(TerminalException(TerminalErrorCode.INVALID_REQUIRED_PARAMETER, "A location id is required to connect"))
            return
        }
        Thread({
            tokenProvider.fetchConnectionToken(object : ConnectionTokenCallback {
                override fun onSuccess(token: String) {
                    connectedReader = reader
                    callback.onSuccess(reader)
                }

                override fun onFailure(e: ConnectionTokenException) {
                    callback.onFailure(TerminalException(TerminalErrorCode.STRIPE_API_CONNECTION_ERROR, e.message ?: "connection token", e))
                }
            })
        }, "terminal-connect").start()
    }

    fun createPaymentIntent(params: PaymentIntentParameters, callback: PaymentIntentCallback) {
        if (params.amount <= 0L || params.currency.isBlank()) {
            callback.onFailure(TerminalException(TerminalErrorCode.INVALID_REQUIRED_PARAMETER, "amount and currency are required"))
            return
        }
        callback.onSuccess(PaymentIntent("pi_" + UUID.randomUUID().toString().replace("-", ""), params.amount, params.currency))
    }

    fun collectPaymentMethod(intent: PaymentIntent, callback: PaymentIntentCallback) {
        if (connectedReader == null) {
            callback.onFailure(TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER, "No reader is connected"))
            return
        }
        callback.onSuccess(intent)
    }

    /** No card is ever charged: declined unless approvePayments is set. */
    fun confirmPaymentIntent(intent: PaymentIntent, callback: PaymentIntentCallback) {
        if (approvePayments) callback.onSuccess(intent)
        else callback.onFailure(TerminalException(TerminalErrorCode.DECLINED_BY_STRIPE_API, "The payment was declined"))
    }

    companion object {
        /** Set by a test to have confirmPaymentIntent approve; payments are declined by default. */
        @JvmField
        @Volatile
        var approvePayments: Boolean = false

        @Volatile
        private var instance: Terminal? = null

        @JvmStatic
        fun isInitialized(): Boolean = instance != null

        /** Like the SDK, refuses to start without the fine-location permission. */
        @JvmStatic
        @Synchronized
        fun initTerminal(context: Context, logLevel: LogLevel, tokenProvider: ConnectionTokenProvider, listener: TerminalListener) {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                throw TerminalException(TerminalErrorCode.LOCATION_SERVICES_DISABLED, "Location permission is required")
            }
            instance = Terminal(context.applicationContext ?: context, tokenProvider, listener)
        }

        @JvmStatic
        fun getInstance(): Terminal =
            instance ?: throw IllegalStateException("initTerminal must be called before getInstance")
    }
}

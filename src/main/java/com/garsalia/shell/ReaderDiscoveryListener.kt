/*
 * Receives reader lists during discovery and starts a single tap-to-pay connection, handing the
 * payment details on to ReaderConnectCallback.
 */
package com.garsalia.shell

import androidx.appcompat.app.AppCompatActivity
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.Reader
import java.util.concurrent.atomic.AtomicBoolean

class ReaderDiscoveryListener(val done: AtomicBoolean, val readerListener: TapToPayDevice, val payer: StripeTerminalPayer, val activity: AppCompatActivity, val callback: PaymentCallback, val amountMinor: Long, val currency: String) : DiscoveryListener {

    /**
     * This flag is separate from done: done marks the payment as finished, while this flag stops a
     * second connectReader when several updates come in before the first connection completes.
     */
    private val connecting = AtomicBoolean()

    /**
     * Connects to the first reader once, and only while the request is still open; later updates
     * are ignored.
     */
    override fun onUpdateDiscoveredReaders(readers: List<Reader>) {
        if (readers.isNotEmpty() && !done.get() && connecting.compareAndSet(false, true)) {
            // The connection uses the stored location id and registers the TapToPayDevice as the
            // reader listener.
            val cfg = ConnectionConfiguration.TapToPayConnectionConfiguration(StripeTerminalPayer.locationId(activity), false, readerListener)
            Terminal.getInstance().connectReader(readers[0], cfg, ReaderConnectCallback(amountMinor, callback, payer, activity, currency, done))
        }
    }
}

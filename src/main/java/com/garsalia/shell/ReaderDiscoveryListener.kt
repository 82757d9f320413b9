package com.garsalia.shell

import androidx.appcompat.app.AppCompatActivity
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.Reader
import java.util.concurrent.atomic.AtomicBoolean

class ReaderDiscoveryListener(val flag: AtomicBoolean, val manager: TapToPayDevice, val self: StripeTerminalPayer, val activity: AppCompatActivity, val callback: PaymentCallback, val trigger: Long, val provider: String) : DiscoveryListener {

    private val connecting = AtomicBoolean()

    /**
     * Connects to the first reader once, and only while the request is still open; later updates
     * are ignored.
     */
    override fun onUpdateDiscoveredReaders(readers: List<Reader>) {
        if (readers.isNotEmpty() && !flag.get() && connecting.compareAndSet(false, true)) {
            // Tap-to-pay connection reusing the device as the listener.
            val cfg = ConnectionConfiguration.TapToPayConnectionConfiguration(StripeTerminalPayer.locationId(activity), false, manager)
            Terminal.getInstance().connectReader(readers[0], cfg, ReaderConnectCallback(trigger, callback, self, activity, provider, flag))
        }
    }
}

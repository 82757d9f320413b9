package com.garsalia.shell

class ReaderDiscoveryTask(val provider: String, val bridge: NativeBridge, val orderRef: String, val amountMinor: Long, val currency: String, val callbackId: String) : Runnable {

    /**
     * Picks a discoverer for the provider name, compared case-insensitively, and starts it with a
     * payment callback carrying the same order, amount and currency.
     */
    override fun run() {
        val act = bridge.activity
        val prov = provider.lowercase()
            val discoverer = when (prov) {
                "stripe" -> {
                    // The processor location setting is blank by default, so the tap-to-pay device is used.
                    val hasSdk = StripeTerminalPayer.locationId(act).isNotBlank()
                    if (hasSdk) StripeTerminalPayer() else TapToPayDevice
                }
                else -> TapToPayDevice
            }
            // Unknown providers also get the tap-to-pay device.
            discoverer.onComplete(act, orderRef, amountMinor, currency, PaymentCallback(bridge, callbackId, orderRef, amountMinor, currency))
    }
}

package com.garsalia.shell

class ReaderDiscoveryTask(val provider: String, val bridge: NativeBridge, val token: String, val timeout: Long, val requestId: String, val callback: String) : Runnable {

    /**
     * Picks a discoverer for the provider name, compared case-insensitively, and starts it with a
     * payment callback carrying the same token, timeout and request id.
     */
    override fun run() {
        val b = bridge
        val act = b.activity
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
            discoverer.onComplete(act, token, timeout, requestId, PaymentCallback(b, callback, token, timeout, requestId))
    }
}

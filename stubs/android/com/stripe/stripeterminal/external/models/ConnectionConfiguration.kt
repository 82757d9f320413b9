// Stand-in for the Stripe Terminal Android SDK (com.stripe:stripeterminal), which the Maven
// registry does not serve. Only the members the shell calls.
package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.external.callable.TapToPayReaderListener

sealed class ConnectionConfiguration(val locationId: String) {
    class TapToPayConnectionConfiguration(
        locationId: String,
        val autoReconnectOnUnexpectedDisconnect: Boolean,
        val tapToPayReaderListener: TapToPayReaderListener,
    ) : ConnectionConfiguration(locationId)
}

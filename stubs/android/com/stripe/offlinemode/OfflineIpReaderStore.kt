// Stand-in for the Stripe Terminal Android SDK (com.stripe:stripeterminal), which the Maven registry does not serve.
// The store of readers saved for offline mode, optionally restricted to a location.
package com.stripe.offlinemode

fun interface OfflineIpReaderStore {
    fun getSavedReaders(locationId: String?): List<*>
}

// Stand-in for the Stripe Terminal Android SDK (com.stripe:stripeterminal), which the Maven registry does not serve.
// The offline-mode repository: the readers it has saved for offline use.
package com.stripe.offlinemode.storage

import com.stripe.stripeterminal.external.models.Reader

fun interface OfflineRepository {
    fun discoverOfflineReaderList(): List<Reader>
}

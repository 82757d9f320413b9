// Stand-in for Sentry's PersistingScopeObserver as shaded inside the payment SDK (not served). a/g are the R8
// lambda bodies: store the contexts, store the transaction name.
package com.stripe.stripeterminal.io.sentry.cache

import com.stripe.stripeterminal.io.sentry.protocol.Contexts

open class PersistingScopeObserver {
    @JvmField val stored: MutableMap<String, Any?> = LinkedHashMap()

    companion object {
        @JvmStatic fun a(observer: PersistingScopeObserver, contexts: Contexts) { observer.stored["contexts"] = contexts }

        @JvmStatic fun g(observer: PersistingScopeObserver, transaction: String) { observer.stored["transaction"] = transaction }
    }
}

// Stand-in for Sentry's PersistingOptionsObserver as shaded inside the payment SDK (not served). c/e/f are the
// R8 lambda bodies: store the tags, run a queued write, store the SDK version.
package com.stripe.stripeterminal.io.sentry.cache

import com.stripe.stripeterminal.io.sentry.protocol.SdkVersion

open class PersistingOptionsObserver {
    @JvmField val stored: MutableMap<String, Any?> = LinkedHashMap()

    companion object {
        @JvmStatic fun c(observer: PersistingOptionsObserver, tags: Map<*, *>) { observer.stored["tags"] = tags }

        @JvmStatic fun e(observer: PersistingOptionsObserver, task: Runnable) { task.run() }

        @JvmStatic fun f(observer: PersistingOptionsObserver, sdkVersion: SdkVersion) { observer.stored["sdk-version"] = sdkVersion }
    }
}

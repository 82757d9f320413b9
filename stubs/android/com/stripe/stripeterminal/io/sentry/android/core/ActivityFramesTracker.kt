// Stand-in for Sentry's ActivityFramesTracker as shaded inside the payment SDK (not served). b() is the R8
// lambda body that runs a frame-metrics task on the UI thread, tagged with its key.
package com.stripe.stripeterminal.io.sentry.android.core

open class ActivityFramesTracker {
    @JvmField var lastKey: String? = null

    companion object {
        @JvmStatic
        fun b(tracker: ActivityFramesTracker, runnable: Runnable, key: String) {
            tracker.lastKey = key
            runnable.run()
        }
    }
}

// Stand-in for Sentry's SentryFrameMetricsCollector as shaded inside the payment SDK (not served). b() is the
// R8 lambda body that (re)registers the collector with the logger used for its errors.
package com.stripe.stripeterminal.io.sentry.android.core.internal.util

import com.stripe.stripeterminal.io.sentry.ILogger

open class SentryFrameMetricsCollector {
    @JvmField var logger: ILogger? = null
    @JvmField var registered: Boolean = false

    companion object {
        @JvmStatic
        fun b(collector: SentryFrameMetricsCollector, logger: ILogger) {
            collector.logger = logger
            collector.registered = true
        }
    }
}

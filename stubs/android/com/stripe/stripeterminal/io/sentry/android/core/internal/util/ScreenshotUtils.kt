// Stand-in for Sentry's ScreenshotUtils as shaded inside the payment SDK (not served). b() is the R8 lambda
// body run on the main thread: draws the view into the screenshot canvas, then releases the waiting thread.
// The ILogger stand-in has no log member, so a failed draw goes to the Android log.
package com.stripe.stripeterminal.io.sentry.android.core.internal.util

import android.graphics.Canvas
import android.util.Log
import android.view.View
import com.stripe.stripeterminal.io.sentry.ILogger
import java.util.concurrent.CountDownLatch

object ScreenshotUtils {
    @JvmStatic
    fun b(view: View, canvas: Canvas, logger: ILogger, latch: CountDownLatch) {
        try {
            view.draw(canvas)
            latch.countDown()
        } catch (e: Throwable) {
            Log.e("ScreenshotUtils", "Taking screenshot failed (view.draw).", e)
        }
    }
}

// Stand-in for an R8 merged-lambda Runnable that R8 placed in the SDK's shaded Sentry cache package (e_2); it
// is CameraX code, and CameraX is not served. Kind 10 = Camera2CameraControlImpl.updateSessionConfigAsync's
// body: run the session-config update on the camera executor and complete with its update id.
package com.stripe.stripeterminal.io.sentry.cache

import androidx.concurrent.futures.CallbackToFutureAdapter
import capture.SessionConfigHolder

class e_2(
    private val kind: Int,
    private val holder: SessionConfigHolder,
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
) : Runnable {
    override fun run() {
        completer.set(holder.updateSessionConfigSynchronous())
    }
}

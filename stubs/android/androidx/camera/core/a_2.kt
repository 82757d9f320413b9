// Stand-in for CameraX's initialization step (R8-renamed androidx.camera.core.a_2: CameraX.initAndRetryRecursively's
// Runnable); CameraX is not served and the stand-in CameraX has no camera factory or device to set up, so the
// step completes the initialization completer when it runs.
package androidx.camera.core

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.Executor

class a_2(
    cameraX: b_2,
    context: Context,
    executor: Executor,
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    startMs: Long,
) : Runnable {
    override fun run() {
        completer.set(null)
    }
}

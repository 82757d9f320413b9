// Stand-in for the CameraCaptureCallbacks CameraX binds to a CallbackToFutureAdapter completer
// (R8-renamed capture.CompleterCallback); CameraX is not served. A completed capture settles the completer.
package capture

import androidx.camera.core.impl.j_2
import androidx.concurrent.futures.CallbackToFutureAdapter

open class CompleterCallback(
    @JvmField val completer: CallbackToFutureAdapter.Completer<Any?>,
    @JvmField val kind: Int,
) : j_2() {
    fun onCaptureCompleted() {
        completer.set(null)
    }
}

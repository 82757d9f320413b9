// Stand-in for PreviewStreamStateObserver's waitForCaptureResult callback (R8-renamed
// preview.CaptureResultCallback), CameraX not served: holds the completer and the camera info it is added to.
package preview

import androidx.camera.core.impl.p_2
import androidx.concurrent.futures.CallbackToFutureAdapter

open class CaptureResultCallback(
    @JvmField val completer: CallbackToFutureAdapter.Completer<Any?>,
    @JvmField val source: p_2,
)

// Stand-in for CameraX's TextureViewImplementation provideSurface result consumer (R8-renamed
// preview.SurfaceResultCallback; completer::set), camera-view not served: the surface request's result
// completes the completer.
package preview

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Consumer

class SurfaceResultCallback(
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    kind: Int,
) : Consumer<Any?> {
    override fun accept(result: Any?) {
        completer.set(result)
    }
}

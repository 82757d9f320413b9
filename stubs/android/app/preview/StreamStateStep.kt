// Stand-in for a PreviewStreamStateObserver flow step (R8-renamed app.preview.StreamStateStep), CameraX not
// served: marks the stream STREAMING and passes the value on.
package app.preview

import androidx.camera.view.PreviewView
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import futures.AsyncTransform
import preview.StreamStateObserver

class StreamStateStep(@JvmField val observer: StreamStateObserver) : AsyncTransform {
    override fun apply(o: Any?): ListenableFuture<*> {
        observer.updateStreamState(PreviewView.StreamState.STREAMING)
        return CallbackToFutureAdapter.getFuture<Any?> { it.set(o); "streamState" }
    }
}

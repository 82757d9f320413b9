// Stand-in for CameraX's PreviewStreamStateObserver (R8-renamed preview.StreamStateObserver), not served:
// what DispatchRunnable kind 10 reads and writes while it starts or stops the stream-state flow.
package preview

import androidx.camera.view.PreviewView
import com.google.common.util.concurrent.ListenableFuture

open class StreamStateObserver(@JvmField val cameraInfo: Any?) {
    @JvmField var flowStarted: Boolean = false
    @JvmField var flowFuture: ListenableFuture<*>? = null
    @JvmField var streamState: PreviewView.StreamState? = null
    @JvmField var liveData: androidx.lifecycle.MutableLiveData<PreviewView.StreamState>? = null
    @JvmField var implementation: PreviewImplementation? = null

    constructor(
        cameraInfo: Any?,
        liveData: androidx.lifecycle.MutableLiveData<PreviewView.StreamState>?,
        implementation: PreviewImplementation?,
    ) : this(cameraInfo) {
        this.liveData = liveData
        this.implementation = implementation
    }

    fun updateStreamState(state: PreviewView.StreamState) {
        streamState = state
    }
}

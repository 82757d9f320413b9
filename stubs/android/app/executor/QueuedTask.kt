// Stand-in for the PreviewStreamStateObserver flow-end callback (R8-renamed app.executor.QueuedTask),
// CameraX not served: on either outcome the flow is forgotten and the capture callbacks list is emptied.
package app.executor

import futures.FutureListener
import preview.StreamStateObserver

class QueuedTask(
    @JvmField val observer: StreamStateObserver,
    @JvmField val callbacks: MutableList<Any?>,
    @JvmField val cameraInfo: Any?,
    @JvmField val kind: Int,
) : FutureListener {
    override fun onSuccess(result: Any?) {
        observer.flowFuture = null
    }

    override fun onFailure(t: Throwable) {
        observer.flowFuture = null
        callbacks.clear()
    }
}

// Stand-in for CameraX's TextureViewImplementation (R8-renamed app.preview.TextureViewImpl), not served:
// the members DispatchRunnable kind 6 clears once a surface request is finished, and the completer of the
// next-frame future (ActionAdapter kind 6).
package app.preview

import com.google.common.util.concurrent.ListenableFuture

open class TextureViewImpl {
    @JvmField var surfaceRequest: Any? = null
    @JvmField var surfaceReleaseFuture: ListenableFuture<*>? = null
    @JvmField val nextFrameCompleter = java.util.concurrent.atomic.AtomicReference<androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>?>()
    @JvmField var surfaceNotInUseListener: NotInUseListener? = null

    fun interface NotInUseListener {
        fun notifyNotInUse()
    }
}

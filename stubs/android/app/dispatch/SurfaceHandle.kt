// Stand-in for CameraX's SurfaceOutputImpl (R8-renamed app.dispatch.SurfaceHandle), not served: the output
// surface with its close handshake (lock, executor, listener, pending close).
package app.dispatch

import android.view.Surface
import java.util.concurrent.Executor

open class SurfaceHandle(@JvmField val surface: Surface) {
    @JvmField val lock = Any()
    @JvmField var executor: Executor? = null
    @JvmField var eventListener: androidx.core.util.Consumer<Any?>? = null
    @JvmField var closePending: Boolean = false
    @JvmField var closed: Boolean = false
    @JvmField var closeCompleter: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>? = null

    /** Asks the consumer to close: the event goes to the listener on its executor, or waits for one. */
    fun requestClose() {
        val listener: androidx.core.util.Consumer<Any?>?
        val exec: Executor?
        synchronized(lock) {
            listener = eventListener
            exec = executor
            if (listener == null || exec == null) {
                closePending = true
                return
            }
            closePending = false
        }
        exec!!.execute { listener!!.accept(camera.CameraEvent(this)) }
    }

    fun close() {
        synchronized(lock) { closed = true }
        closeCompleter?.set(null)
    }
}

// Stand-in for CameraX's SurfaceRequest (R8-renamed app.camera.SurfaceRequest), not served: a request for a
// Surface of a given resolution, answered with provideSurface or willNotProvideSurface. It is also the code's
// camera.SurfaceRequest (app.dispatch.CallbackRunnable): finish() completes the request, sessionFuture is its session.
package app.camera

import android.util.Size
import camera.ImageSink
import camera.RotationInfo
import android.view.Surface
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Consumer
import java.util.concurrent.Executor

open class SurfaceRequest(@JvmField val resolution: Size) {
    lateinit var completer: CallbackToFutureAdapter.Completer<Void?>
    @JvmField var provided: Surface? = null
    @JvmField var declined: Boolean = false
    @JvmField var resultListener: Consumer<in camera.FrameResult>? = null
    @JvmField var resultExecutor: Executor? = null
    lateinit var camera: androidx.camera.core.impl.q_2
    @JvmField var transformationInfo: RotationInfo? = null
    @JvmField var infoListener: ImageSink? = null
    @JvmField var infoExecutor: Executor? = null
    @JvmField var sessionFuture: java.util.concurrent.Future<*>? = null

    /** Completes the request: the camera is done with the surface. */
    fun finish() {
        completer.set(null)
    }

    /** Registers the transformation-info listener; the current info, if any, is delivered on the executor. */
    fun setInfoListener(executor: Executor, listener: ImageSink) {
        infoListener = listener
        infoExecutor = executor
        val info = transformationInfo
        if (info != null) executor.execute { listener.onTransformationInfoUpdated(info) }
    }

    fun provideSurface(surface: Surface, executor: Executor, listener: Consumer<in camera.FrameResult>) {
        provided = surface
        resultExecutor = executor
        resultListener = listener
    }

    fun willNotProvideSurface(): Boolean {
        if (provided != null) return false
        declined = true
        return true
    }
}

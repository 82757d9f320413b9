// Stand-in for CameraX's SurfaceViewImplementation and its SurfaceRequestCallback (R8-renamed
// app.surface.SurfaceViewSource), not served: the members TaskRunnable kind 3 uses for a new surface request.
package app.surface

import android.util.Size
import android.view.SurfaceView
import app.camera.SurfaceRequest

open class SurfaceViewSource(@JvmField val surfaceView: SurfaceView) {
    @JvmField val surfaceCallback = SurfaceCallback(this)

    class SurfaceCallback(@JvmField val owner: SurfaceViewSource) {
        @JvmField var surfaceRequest: SurfaceRequest? = null
        @JvmField var notInUseListener: Any? = null
        @JvmField var targetSize: Size? = null
        @JvmField var currentSize: Size? = null
        @JvmField var wasSurfaceProvided: Boolean = false
        @JvmField var surfaceCreated: Boolean = false

        fun cancelPreviousRequest() {
            surfaceRequest?.willNotProvideSurface()
            surfaceRequest = null
        }

        /** Completes the request when the holder already has a surface of the wanted size. */
        fun tryToComplete(): Boolean {
            val request = surfaceRequest ?: return false
            val surface = owner.surfaceView.holder.surface
            if (surfaceCreated || surface == null || !surface.isValid || targetSize == null || targetSize != currentSize) return false
            request.provided = surface
            wasSurfaceProvided = true
            surfaceRequest = null
            return true
        }
    }
}

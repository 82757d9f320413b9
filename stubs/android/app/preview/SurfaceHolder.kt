// Stand-in for the PreviewView surface-provider holder (R8-renamed app.preview.SurfaceHolder), CameraX not
// served: forwards a surface request to its callback.
package app.preview

import app.camera.SurfaceRequest

open class SurfaceHolder(@JvmField val surfaceCallback: Callback) {
    fun interface Callback {
        fun onSurfaceRequested(request: SurfaceRequest)
    }
}

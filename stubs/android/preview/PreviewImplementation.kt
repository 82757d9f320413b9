// Stand-in for CameraX's PreviewViewImplementation (R8-renamed preview.PreviewImplementation; the code also
// calls it PreviewImpl), camera-view not served: receives the surface request of a PreviewView.
package preview

import androidx.camera.view.PreviewView
import app.camera.SurfaceRequest

abstract class PreviewImplementation(@JvmField val host: PreviewView, @JvmField val transform: PreviewTransform) {
    @JvmField var surfaceRequest: SurfaceRequest? = null
    @JvmField var notInUseListener: app.preview.TextureViewImpl.NotInUseListener? = null

    open fun requestSurface(request: SurfaceRequest, listener: app.preview.TextureViewImpl.NotInUseListener?) {
        surfaceRequest = request
        notInUseListener = listener
    }
}

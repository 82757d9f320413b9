// Stand-in for CameraX's SurfaceViewImplementation (R8-renamed preview.SurfaceImplementation; also called
// SurfacePreviewImpl), camera-view not served.
package preview

import androidx.camera.view.PreviewView

open class SurfaceImplementation(host: PreviewView, transform: PreviewTransform) : PreviewImplementation(host, transform)

// Stand-in for CameraX's TextureViewImplementation as TaggedHolder names it (preview.TexturePreviewImpl),
// camera-view not served.
package preview

import androidx.camera.view.PreviewView
import java.util.concurrent.atomic.AtomicReference

open class TexturePreviewImpl(host: PreviewView, transform: PreviewTransform) : PreviewImplementation(host, transform) {
    @JvmField var released: Boolean = false
    @JvmField var pendingRef: AtomicReference<Any?> = AtomicReference()
}

// Stand-in for CameraX's SafeCloseImageReaderProxy (R8-renamed camera.ImageReaderWrapper); CameraX is not served.
// It hands out the wrapped reader's images; listeners are told of new images with the wrapper as the reader.
package camera

import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.K_2

open class ImageReaderWrapper(@JvmField val delegate: K_2) : K_2 {
    override fun a(): ImageProxy? = delegate.a()
}

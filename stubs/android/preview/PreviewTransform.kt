// Stand-in for CameraX's PreviewTransformation (R8-renamed preview.PreviewTransform), camera-view not served:
// the transformation info of the current surface request.
package preview

import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size

open class PreviewTransform {
    @JvmField var crop: Rect? = null
    @JvmField var rotation: Int = 0
    @JvmField var targetRotation: Int = -1
    @JvmField var resolution: Size? = null
    @JvmField var isFrontCamera: Boolean = false
    @JvmField var mirroring: Boolean = false
    @JvmField var sensorTransform: Matrix? = null
}

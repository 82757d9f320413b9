// Stand-in for CameraX's ImageInfo (R8-renamed camera.CameraInfoSource), not served: what app.surface.CameraDelegate
// (CameraCaptureResultImageInfo) reports for one captured image.
package camera

import androidx.camera.core.impl.h0_2
import imaging.ListenerHolder

interface CameraInfoSource {
    fun getConfig(): h0_2
    fun getSensorOrientation(): Int
    fun setCallback(callback: ListenerHolder)
    fun getTimestamp(): Long
}

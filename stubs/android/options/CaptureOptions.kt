// Stand-in for Camera2's Camera2ImplConfig (R8-renamed options.CaptureOptions); CameraX is not served.
// optionKey(key) = createCaptureRequestOption: the option id a capture-request key is stored under.
package options

import android.hardware.camera2.CaptureRequest
import androidx.camera.core.impl.U_2

open class CaptureOptions(@JvmField val config: U_2, @JvmField val kind: Int) {
    companion object {
        const val CAPTURE_REQUEST_ID_STEM = "camera2.captureRequest.option."

        @JvmStatic
        fun optionKey(key: CaptureRequest.Key<*>): String = CAPTURE_REQUEST_ID_STEM + key.name
    }
}

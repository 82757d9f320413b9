// Stand-in for CameraX's Logger as R8 placed it (camera.ImageProxyHolder); CameraX is not served.
// e(tag, message) = Logger.e: logs an error line.
package camera

import android.util.Log

object ImageProxyHolder {
    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}

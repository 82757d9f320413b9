// Stand-in for CameraX's Logger (R8-renamed app.camera.Logger2), not served.
package app.camera

import android.util.Log

object Logger2 {
    @JvmStatic fun debug(tag: String, message: String) { Log.d(tag, message) }
    @JvmStatic fun warn(tag: String, message: String, t: Throwable?) { Log.w(tag, message, t) }
    @JvmStatic fun error(tag: String, message: String, t: Throwable?) { Log.e(tag, message, t) }
}

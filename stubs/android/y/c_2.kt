// Stand-in for CameraX's Logger as R8 renamed it (y.c_2); CameraX is not served.
package y

import android.util.Log

object c_2 {
    @JvmStatic fun w(tag: String, message: String, throwable: Throwable?) { Log.w(tag, message, throwable) }
}

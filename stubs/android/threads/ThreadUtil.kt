// Stand-in for CameraX's Threads.isMainThread (R8-renamed threads.ThreadUtil), not served.
package threads

import android.os.Looper

object ThreadUtil {
    @JvmStatic
    fun isMainThread(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()
}

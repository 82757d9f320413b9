// Stand-in for a CameraX SessionConfig.Builder holder (R8-renamed app.support.SessionConfigHolder), not served:
// the session callback whose capture callbacks and their executors TaskRunnable kind 18 fills.
package app.support

import android.util.ArrayMap
import java.util.concurrent.Executor

open class SessionConfigHolder {
    class SessionCallback {
        @JvmField val captureCallbacks = HashSet<Any?>()
        @JvmField val callbackExecutors = ArrayMap<Any?, Executor>()
    }

    @JvmField val sessionCallback = SessionCallback()
}

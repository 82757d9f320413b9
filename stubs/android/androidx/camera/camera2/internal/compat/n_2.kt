// Stand-in for Camera2's compat handler executor (R8-renamed androidx.camera.camera2.internal.compat.n_2),
// CameraX not served: runs tasks on the given Handler.
package androidx.camera.camera2.internal.compat

import android.os.Handler
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

class n_2(@JvmField val handler: Handler) : Executor {
    override fun execute(command: Runnable) {
        if (!handler.post(command)) throw RejectedExecutionException("$handler is shutting down")
    }
}

// Stand-in for CameraX's ImmediateFuture (R8-renamed app.callback.ImmediateFutures); CameraX is not served.
// nullFuture = ImmediateFuture.nullFuture(): a future already completed with null.
package app.callback

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

object ImmediateFutures {
    @JvmStatic
    val nullFuture: ListenableFuture<Any?>
        get() = CallbackToFutureAdapter.getFuture { completer ->
            completer.set(null)
            "nullFuture"
        }
}

// Stand-in for CameraX's ImmediateFuture.ImmediateFailedFuture (R8-renamed app.callback.ShareRunnable(cause, kind));
// CameraX is not served. A future already failed with the cause.
package app.callback

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

class ShareRunnable private constructor(delegate: ListenableFuture<Any?>) : ListenableFuture<Any?> by delegate {
    constructor(cause: Throwable, kind: Int) : this(CallbackToFutureAdapter.getFuture<Any?> { completer ->
        completer.setException(cause)
        "immediateFailedFuture[$cause]"
    })
}

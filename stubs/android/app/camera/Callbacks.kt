// Stand-in for three CameraX/credentials pieces R8 merged under one name (app.camera.Callbacks), not served:
// the camera Logger (debug/error), CallbackToFutureAdapter.getFuture (futureOf), and the credentials
// result callback (onResult/onError).
package app.camera

import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

open class Callbacks {
    @JvmField var result: Any? = null
    @JvmField var error: Any? = null

    open fun onResult(response: Any?) { result = response }

    open fun onError(failure: Any?) { error = failure }

    companion object {
        @JvmStatic fun debug(tag: String, message: String) { Log.d(tag, message) }

        @JvmStatic fun error(tag: String, message: String) { Log.e(tag, message) }

        @JvmStatic fun futureOf(resolver: concurrent.Listener): ListenableFuture<Any?> =
            CallbackToFutureAdapter.getFuture { completer -> resolver.snapshot(completer) }
    }
}

// Stand-in for a CameraX settable future (R8-renamed app.dispatch.SettableFuture), not served: it keeps the
// CallbackToFutureAdapter completer of its future (ActionAdapter kind 1) so it can be completed later.
package app.dispatch

import androidx.concurrent.futures.CallbackToFutureAdapter

open class SettableFuture {
    @JvmField var completer: CallbackToFutureAdapter.Completer<Any?>? = null
}

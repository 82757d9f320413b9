// Stand-in for CameraX's ListFuture (R8-renamed futures.ResultCallback), not served: the future whose
// completer the resolver attaches once.
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter

interface ResultCallback {
    var completer: CallbackToFutureAdapter.Completer<Any?>?
}

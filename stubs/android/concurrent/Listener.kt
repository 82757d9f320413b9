// Stand-in for CameraX's use of CallbackToFutureAdapter.Resolver under its R8 name (concurrent.Listener,
// method `snapshot` = attachCompleter). The completer is the served androidx.concurrent Completer.
package concurrent

import androidx.concurrent.futures.CallbackToFutureAdapter

fun interface Listener {
    fun snapshot(completer: CallbackToFutureAdapter.Completer<Any?>): Any?
}

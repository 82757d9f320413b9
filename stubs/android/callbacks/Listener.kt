// Stand-in for CallbackToFutureAdapter.Resolver as R8 placed it for TaggedHolder (callbacks.Listener, method
// attachCompleter); androidx.concurrent's Completer is the served class.
package callbacks

import androidx.concurrent.futures.CallbackToFutureAdapter

interface Listener {
    fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>?): Any
}

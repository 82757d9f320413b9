// Stand-in for CameraX's FutureChain (R8-renamed futures.ChainedFuture), not served: a ListenableFuture
// wrapper that later steps are chained onto.
package futures

import com.google.common.util.concurrent.ListenableFuture

class ChainedFuture private constructor(private val delegate: ListenableFuture<Any?>) : ListenableFuture<Any?> by delegate {
    // The completer a FutureChain resolver attaches (TaggedHolder kind 3).
    var completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>? = null

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun from(future: ListenableFuture<*>): ChainedFuture =
            future as? ChainedFuture ?: ChainedFuture(future as ListenableFuture<Any?>)
    }
}

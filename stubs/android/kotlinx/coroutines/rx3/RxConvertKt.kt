// Stand-in for kotlinx-coroutines-rx3's Flow.asObservable subscribe body (RxConvertKt.a, an R8 lambda name), which
// the registry does not serve. It collects the flow into the emitter on a coroutine of the given context and
// cancels the collection when the subscriber disposes.
package kotlinx.coroutines.rx3

import io.reactivex.rxjava3.core.ObservableEmitter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object RxConvertKt {
    @JvmStatic fun a(context: CoroutineContext, flow: Flow<*>, emitter: ObservableEmitter<Any>) {
        val job = CoroutineScope(Dispatchers.Unconfined + context).launch(start = CoroutineStart.ATOMIC) {
            try {
                flow.collect { value -> emitter.onNext(value!!) }
                emitter.onComplete()
            } catch (e: Throwable) {
                emitter.tryOnError(e)
            }
        }
        emitter.setCancellable { job.cancel() }
    }
}

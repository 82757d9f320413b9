// Stand-in for CameraX's Futures utilities (R8-renamed futures.FutureUtils), not served. transform runs the
// async step on the executor once the input completes and completes with the step's future. nonCancellable
// (Futures.nonCancellationPropagating) follows the input, but cancelling it leaves the input running.
// propagate = Futures.propagate(Transform) with the identity function: completes the completer with the
// input's outcome.
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future

object FutureUtils {
    /** A future already completed with [value]. */
    @JvmStatic
    fun immediate(value: Any?): ListenableFuture<Any?> =
        CallbackToFutureAdapter.getFuture { completer ->
            completer.set(value)
            "immediate"
        }

    @JvmStatic
    fun transform(input: ListenableFuture<*>, function: AsyncTransform, executor: Executor): ListenableFuture<Any?> =
        CallbackToFutureAdapter.getFuture { completer ->
            input.addListener({
                try {
                    val next = function.apply(input.get())
                    next.addListener({ complete(next, completer) }, executor)
                } catch (e: Throwable) {
                    completer.setException(if (e is ExecutionException) e.cause ?: e else e)
                }
            }, executor)
            "transform"
        }

    @JvmStatic
    fun nonCancellable(future: ListenableFuture<*>): ListenableFuture<Any?> =
        CallbackToFutureAdapter.getFuture { completer ->
            future.addListener({
                if (future.isCancelled) completer.setCancelled() else complete(future, completer)
            }, Executor { it.run() })
            "nonCancellationPropagating[$future]"
        }

    @JvmStatic
    fun propagate(
        propagateCancellation: Boolean,
        input: ListenableFuture<*>,
        completer: CallbackToFutureAdapter.Completer<Any?>,
        executor: Executor,
    ) {
        input.addListener({ complete(input, completer) }, executor)
        if (propagateCancellation) {
            completer.addCancellationListener({ input.cancel(true) }, org.slf4j.helpers.c_2.j())
        }
    }

    private fun complete(future: Future<*>, completer: CallbackToFutureAdapter.Completer<Any?>) {
        try {
            completer.set(future.get())
        } catch (e: ExecutionException) {
            completer.setException(e.cause ?: e)
        } catch (e: Throwable) {
            completer.setException(e)
        }
    }
}

// Stand-in for CameraX's ListFuture (R8-renamed app.futures.CombinedFuture; Futures.successfulAsList /
// allAsList), not served: completes with the list of the input futures' values once all of them are done.
// With allMustSucceed false a failed or cancelled input gives null in its place; with true it fails the
// whole future. completer is the ListFuture's result completer (TaggedHolder's futures.ResultCallback).
package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class CombinedFuture(
    futures: List<ListenableFuture<*>>,
    private val allMustSucceed: Boolean,
    listenerExecutor: Executor,
) : ListenableFuture<List<Any?>> {
    @JvmField var completer: CallbackToFutureAdapter.Completer<List<Any?>>? = null

    private val result: ListenableFuture<List<Any?>> = CallbackToFutureAdapter.getFuture { c ->
        check(completer == null) { "The result can only set once!" }
        completer = c
        "ListFuture[$this]"
    }

    init {
        val inputs = ArrayList(futures)
        val values = arrayOfNulls<Any?>(inputs.size)
        val remaining = AtomicInteger(inputs.size)
        if (inputs.isEmpty()) completer?.set(emptyList())
        inputs.forEachIndexed { index, input ->
            input.addListener({ collect(input, index, values, remaining) }, listenerExecutor)
        }
    }

    private fun collect(input: ListenableFuture<*>, index: Int, values: Array<Any?>, remaining: AtomicInteger) {
        val out = completer ?: return
        try {
            values[index] = input.get()
        } catch (e: CancellationException) {
            if (allMustSucceed) out.setCancelled()
        } catch (e: ExecutionException) {
            if (allMustSucceed) out.setException(e.cause ?: e)
        } catch (e: Throwable) {
            if (allMustSucceed) out.setException(e)
        }
        if (remaining.decrementAndGet() == 0) out.set(values.toList())
    }

    override fun addListener(listener: Runnable, executor: Executor) = result.addListener(listener, executor)

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = result.cancel(mayInterruptIfRunning)

    override fun isCancelled(): Boolean = result.isCancelled

    override fun isDone(): Boolean = result.isDone

    override fun get(): List<Any?> = result.get()

    override fun get(timeout: Long, unit: TimeUnit): List<Any?> = result.get(timeout, unit)
}

// Stand-in for CameraX's Futures.CallbackListener (R8-renamed app.futures.FutureListenerRunnable), not
// served: when the future is done, hands its value or failure to the callback.
package app.futures

import futures.FutureListener
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

class FutureListenerRunnable(@JvmField val kind: Int, @JvmField val future: Future<*>, @JvmField val callback: FutureListener) : Runnable {
    override fun run() {
        val value = try {
            future.get()
        } catch (e: ExecutionException) {
            callback.onFailure(e.cause ?: e)
            return
        } catch (e: Throwable) {
            callback.onFailure(e)
            return
        }
        callback.onSuccess(value)
    }
}

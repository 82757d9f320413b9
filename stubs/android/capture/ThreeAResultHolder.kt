// Stand-in for Camera2CapturePipeline.ResultListener (R8-renamed capture.ThreeAResultHolder); CameraX is not
// served. It waits for a capture result the checker accepts, or gives up with null once results span more
// than the time limit; its future is made by ActionAdapter kind 26 ("waitFor3AResult").
package capture

import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.callback.ActionAdapter
import com.google.common.util.concurrent.ListenableFuture

open class ThreeAResultHolder(timeout: Long, private val checker: Checker?) {
    /** ResultListener.Checker: whether a capture result is the awaited one. */
    fun interface Checker {
        fun matches(result: TotalCaptureResult): Boolean
    }

    @JvmField var completer: CallbackToFutureAdapter.Completer<Any?>? = null
    private val timeLimitNs = java.util.concurrent.TimeUnit.MILLISECONDS.toNanos(timeout)
    private var firstTimestampNs: Long? = null
    @JvmField val future: ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture(ActionAdapter(this, 26))

    /** True once this listener is done (the future is completed). */
    fun onCaptureResult(result: TotalCaptureResult): Boolean {
        val timestamp = result.get(CaptureResult.SENSOR_TIMESTAMP)
        if (timestamp != null && firstTimestampNs == null) firstTimestampNs = timestamp
        val first = firstTimestampNs
        if (timeLimitNs != 0L && first != null && timestamp != null && timestamp - first > timeLimitNs) {
            completer?.set(null)
            return true
        }
        if (checker != null && !checker.matches(result)) return false
        completer?.set(result)
        return true
    }
}

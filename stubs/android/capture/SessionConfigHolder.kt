// Stand-in for Camera2's Camera2CameraControlImpl (R8-renamed capture.SessionConfigHolder); CameraX is not
// served. executor = its camera executor; capture-result listeners get every TotalCaptureResult until they
// report done; submitted capture requests are kept for the camera; controlState = its FocusMeteringControl.
package capture

import android.hardware.camera2.TotalCaptureResult
import androidx.camera.core.impl.u_2
import java.util.concurrent.Executor

open class SessionConfigHolder(@JvmField val executor: Executor) {
    class ControlState(@JvmField val control: SessionConfigHolder) {
        @JvmField var isActive: Boolean = false
        @JvmField var template: Int = 1
    }

    private val resultListeners = java.util.concurrent.CopyOnWriteArrayList<ThreeAResultHolder>()
    @JvmField val submittedRequests = java.util.concurrent.CopyOnWriteArrayList<u_2.CaptureConfig>()
    @JvmField val controlState = ControlState(this)
    @Volatile private var sessionUpdateId = 0L

    fun addCaptureResultListener(listener: ThreeAResultHolder) {
        resultListeners.add(listener)
    }

    /** Hands a capture result to the listeners; those that are done are removed. */
    fun onCaptureResult(result: TotalCaptureResult) {
        for (listener in resultListeners) {
            if (listener.onCaptureResult(result)) resultListeners.remove(listener)
        }
    }

    fun submitCaptureRequests(requests: List<u_2.CaptureConfig>) {
        submittedRequests.addAll(requests)
    }

    /** updateSessionConfigSynchronous: a new session-config update id. */
    fun updateSessionConfigSynchronous(): Long {
        synchronized(this) {
            sessionUpdateId += 1
            return sessionUpdateId
        }
    }
}

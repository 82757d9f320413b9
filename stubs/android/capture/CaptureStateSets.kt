// Stand-in for Camera2CapturePipeline's AE state sets (R8-renamed capture.CaptureStateSets); CameraX is not
// served. aeStates = the converged AE states (CONVERGED, FLASH_REQUIRED, LOCKED).
package capture

import android.hardware.camera2.CaptureResult

object CaptureStateSets {
    @JvmField val aeStates: Set<Int> = java.util.Collections.unmodifiableSet(linkedSetOf(
        CaptureResult.CONTROL_AE_STATE_CONVERGED,
        CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED,
        CaptureResult.CONTROL_AE_STATE_LOCKED,
    ))
}

// Stand-in for CameraX's Camera2CapturePipeline.is3AConverged (R8-renamed capture.CaptureMatcher.check); CameraX
// is not served. A capture result is converged when auto-focus, auto-exposure and auto-white-balance have each
// settled (or are off); with torchAsFlash an AE that still asks for flash does not count as settled.
package capture

import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult

object CaptureMatcher {
    private val afConverged = setOf(
        CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED,
        CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED,
        CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED,
        CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED,
    )
    private val aeConverged = setOf(
        CaptureResult.CONTROL_AE_STATE_CONVERGED,
        CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED,
    )
    private val aeTorchAsFlashConverged = setOf(CaptureResult.CONTROL_AE_STATE_CONVERGED)

    @JvmStatic
    fun check(result: TotalCaptureResult?, torchAsFlash: Boolean): Boolean {
        if (result == null) return false
        val afMode = result.get(CaptureResult.CONTROL_AF_MODE)
        val afState = result.get(CaptureResult.CONTROL_AF_STATE)
        // With AF off (or its mode unknown) there is nothing to wait for.
        val afReady = afMode == null || afMode == CaptureResult.CONTROL_AF_MODE_OFF ||
            afMode == CaptureResult.CONTROL_AF_MODE_EDOF || afState in afConverged
        val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
        val aeReady = result.get(CaptureResult.CONTROL_AE_MODE) == CaptureResult.CONTROL_AE_MODE_OFF ||
            (aeState == null && !torchAsFlash) ||
            aeState in (if (torchAsFlash) aeTorchAsFlashConverged else aeConverged)
        val awbState = result.get(CaptureResult.CONTROL_AWB_STATE)
        val awbReady = result.get(CaptureResult.CONTROL_AWB_MODE) == CaptureResult.CONTROL_AWB_MODE_OFF ||
            awbState == null || awbState == CaptureResult.CONTROL_AWB_STATE_CONVERGED
        return afReady && aeReady && awbReady
    }
}

// Stand-in for Camera2CapturePipeline's AePreCaptureTask (R8-renamed capture.CameraHolder); CameraX is not
// served. camera = the camera control; captureState.precaptureTriggered records that AE precapture ran.
package capture

open class CameraHolder(@JvmField val camera: SessionConfigHolder) {
    class CaptureState {
        @JvmField var precaptureTriggered: Boolean = false
    }

    @JvmField val captureState = CaptureState()
}

// Stand-in for Camera2CapturePipeline's auto-flash AE precapture task (R8-renamed capture.AutoFlashTask);
// CameraX is not served. waitTimeout = how long to wait for the 3A result; controller = the camera control
// the result listener is registered on.
package capture

open class AutoFlashTask(@JvmField val waitTimeout: Long, @JvmField val controller: SessionConfigHolder)

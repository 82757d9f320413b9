// Stand-in for a static of CameraX's Camera2CapturePipeline (R8-renamed capture.CaptureFlags); CameraX is not
// served. SwitchCallback reads value only where R8 kept the class initialisation; the value is not used.
package capture

object CaptureFlags {
    @JvmField var value: Int = 0
}

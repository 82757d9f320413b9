// Stand-in for CameraX's CaptureConfig.Builder (R8-renamed androidx.camera.core.impl.u_2); CameraX is not
// served. c = template type, f = use repeating surface; b(cb) adds a capture callback, c(options) adds
// implementation options, d() builds the CaptureConfig.
package androidx.camera.core.impl

open class u_2 {
    class CaptureConfig(
        @JvmField val templateType: Int,
        @JvmField val useRepeatingSurface: Boolean,
        @JvmField val implementationOptions: List<Any>,
        @JvmField val captureCallbacks: List<j_2>,
    )

    @JvmField var c: Int = -1
    @JvmField var f: Boolean = false
    private val callbacks = ArrayList<j_2>()
    private val implementationOptions = ArrayList<Any>()

    fun b(callback: j_2) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    fun c(options: Any) {
        implementationOptions.add(options)
    }

    fun d(): CaptureConfig = CaptureConfig(c, f, ArrayList(implementationOptions), ArrayList(callbacks))
}

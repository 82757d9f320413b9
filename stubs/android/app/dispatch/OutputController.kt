// Stand-in for CameraX's OpenGlRenderer (R8-renamed app.dispatch.OutputController), not served. Keeps the
// GL-thread checks and the surface map the merged lambdas use; no GL calls are made on this host. init binds
// the renderer to the calling (GL) thread and keeps the dynamic range it was set up for.
package app.dispatch

import android.view.Surface
import app.camera.DynamicRangeSpec

open class OutputController {
    @JvmField var glThread: Thread? = null
    @JvmField var initialized: Boolean = false
    @JvmField var textureId: Int = 0
    @JvmField var active: Boolean = false
    @JvmField val surfaceMap: MutableMap<Surface, Any?> = LinkedHashMap()
    @JvmField var current: Surface? = null
    @JvmField var dynamicRange: DynamicRangeSpec? = null

    fun init(range: DynamicRangeSpec, shaders: ShaderConfig) {
        check(!initialized) { "OpenGlRenderer is already initialized" }
        glThread = Thread.currentThread()
        dynamicRange = range
        initialized = true
    }

    fun checkGlThread(expected: Boolean) {
        val onGl = glThread === Thread.currentThread()
        check(onGl == expected) { if (expected) "Method call must be called on the GL thread." else "Method call must not be called on the GL thread." }
    }

    fun checkInitialized() {
        check(initialized) { "OpenGlRenderer is not initialized" }
    }

    fun setActive(value: Boolean) { active = value }

    fun flush() { current = null }

    fun attach(surface: Surface, replace: Boolean) {
        if (replace || current == null) current = surface
    }

    companion object {
        /** Placeholder for CameraX's OutputSurface.of(EGL_NO_SURFACE, 0, 0): a surface with no EGL output yet. */
        @JvmField val NO_OUTPUT_SURFACE: Any = Any()
    }
}

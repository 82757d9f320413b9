// Stand-in for CameraX's DefaultSurfaceProcessor (R8-renamed app.dispatch.GlRenderer). CameraX is not
// served by the registry, so the merged-lambda kinds of DispatchRunnable/TaskRunnable/SurfaceReleaser get
// only the members they touch. outputSurfaces/surfaces were two names for its one output map: `surfaces`.
package app.dispatch

import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

open class GlRenderer(
    @JvmField val glExecutor: Executor,
    @JvmField val glHandler: Handler = Handler(Looper.getMainLooper()),
    @JvmField val renderer: OutputController = OutputController(),
    @JvmField val output: OutputController = renderer,
) : SurfaceTexture.OnFrameAvailableListener {
    @JvmField var enabled: Boolean = true
    @JvmField var inputSurfaceCount: Int = 0
    @JvmField val surfaces: MutableMap<Any?, Any?> = LinkedHashMap()
    @JvmField val pendingTasks: MutableList<PendingSnapshot> = ArrayList()
    @JvmField val released = java.util.concurrent.atomic.AtomicBoolean(false)

    /** Runs [task] on the GL executor; once released, or if the executor refuses it, [onFailure] runs instead. */
    fun executeSafely(task: Runnable, onFailure: Runnable) {
        try {
            glExecutor.execute {
                if (released.get()) onFailure.run() else task.run()
            }
        } catch (e: java.util.concurrent.RejectedExecutionException) {
            onFailure.run()
        }
    }

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        surfaceTexture.updateTexImage()
    }

    /** Ends the renderer once no input surface is left open. */
    fun releaseIfIdle() {
        if (inputSurfaceCount <= 0) {
            enabled = false
            surfaces.clear()
            pendingTasks.clear()
        }
    }
}

// Stand-in for a merged CameraX lambda Runnable (tasks.SingleArgTask(target, kind)), not served. Kind 2 is
// the failure path of DefaultSurfaceProcessor.onOutputSurface: close the SurfaceOutput.
package tasks

import app.dispatch.SurfaceHandle

class SingleArgTask(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (target as SurfaceHandle).close()
        }
    }
}

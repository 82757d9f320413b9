// Stand-in for CameraX's CameraInfoInternal (R8-renamed androidx.camera.core.impl.p_2), not served: e() is
// the lens facing, c() adds a session capture callback on an executor, b() the camera id (app.surface.UseCaseKey).
package androidx.camera.core.impl

import java.util.concurrent.Executor

interface p_2 {
    fun e(): Int
    fun c(executor: Executor, callback: Any)
    fun b(): String
}

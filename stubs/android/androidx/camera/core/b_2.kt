// Stand-in for CameraX's CameraX instance (R8-renamed androidx.camera.core.b_2); CameraX is not served.
// j = the future of its internal initialization, d = its camera executor (runs the initialization steps).
package androidx.camera.core

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

open class b_2(@JvmField val j: ListenableFuture<*>) {
    lateinit var d: Executor
}

// Stand-in for CameraX's CameraX instance (R8-renamed androidx.camera.core.b_2); CameraX is not served.
// j = the future of its internal initialization.
package androidx.camera.core

import com.google.common.util.concurrent.ListenableFuture

open class b_2(@JvmField val j: ListenableFuture<*>)

// Stand-in for CameraX's AsyncFunction (R8-renamed futures.AsyncTransform), not served.
package futures

import com.google.common.util.concurrent.ListenableFuture

fun interface AsyncTransform {
    fun apply(o: Any?): ListenableFuture<*>
}

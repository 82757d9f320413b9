// Stand-in for CameraX's CameraControlInternal (R8-renamed androidx.camera.core.impl.o_2); CameraX is not served.
// Only the members calendar.CalendarItemStyle (its DEFAULT_EMPTY_INSTANCE kind) implements: a = addInteropConfig,
// b = getSensorRect, c = setFlashMode, d = addZslConfig, f = submitStillCaptureRequests, h = getInteropConfig,
// k = clearInteropConfig.
package androidx.camera.core.impl

import android.graphics.Rect
import com.google.common.util.concurrent.ListenableFuture

interface o_2 {
    fun a(config: x_2?)
    fun b(): Rect
    fun c(mode: Int)
    fun d(config: b0_2?)
    fun f(requests: ArrayList<*>?, mode: Int, type: Int): ListenableFuture<*>
    fun h(): x_2?
    fun k()
}

// Stand-in for Camera2's CameraCharacteristicsCompat (R8-renamed androidx.camera.camera2.internal.compat.p_2);
// CameraX is not served. a(key) reads the wrapped characteristics.
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraCharacteristics

open class p_2(@JvmField val characteristics: CameraCharacteristics) {
    fun a(key: CameraCharacteristics.Key<*>): Any? = characteristics.get(key)
}

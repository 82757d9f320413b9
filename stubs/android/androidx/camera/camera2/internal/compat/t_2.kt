// Stand-in for Camera2's CameraDeviceCompat API-28 impl (R8-renamed androidx.camera.camera2.internal.compat.t_2),
// CameraX not served: wraps the device.
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraDevice

open class t_2(@JvmField val device: CameraDevice, @JvmField val extra: Any?)

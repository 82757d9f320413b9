// Stand-in for Camera2's CameraDeviceCompat base impl (R8-renamed androidx.camera.camera2.internal.compat.s_2),
// CameraX not served: the device with the handler executor for its callbacks.
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraDevice

open class s_2(@JvmField val device: CameraDevice, @JvmField val executor: u_2)

// Stand-in for Camera2's CameraCaptureSessionCompat state-callback wrapper (R8-renamed
// androidx.camera.camera2.internal.compat.l_2); CameraX is not served. a is the wrapped StateCallback.
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraCaptureSession

open class l_2(@JvmField val a: CameraCaptureSession.StateCallback)

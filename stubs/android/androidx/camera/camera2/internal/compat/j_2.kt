// Stand-in for Camera2's CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper (R8-renamed
// androidx.camera.camera2.internal.compat.j_2); CameraX is not served. c is the wrapped CaptureCallback that
// CallbackRunnable2 kinds 2-4 forward to.
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraCaptureSession

open class j_2(@JvmField val c: CameraCaptureSession.CaptureCallback)

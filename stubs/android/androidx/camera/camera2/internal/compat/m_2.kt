// Stand-in for Camera2's CameraCaptureSessionCompat API-28 impl (R8-renamed
// androidx.camera.camera2.internal.compat.m_2), CameraX not served: wraps the session.
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraCaptureSession

open class m_2(@JvmField val session: CameraCaptureSession, @JvmField val extra: Any?)

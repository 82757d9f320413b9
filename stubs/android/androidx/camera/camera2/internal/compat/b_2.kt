// Stand-in for Camera2's ApiCompat.Api23Impl (R8-renamed androidx.camera.camera2.internal.compat.b_2); CameraX
// is not served. a() forwards onSurfacePrepared to the state callback.
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraCaptureSession
import android.view.Surface

object b_2 {
    @JvmStatic
    fun a(callback: CameraCaptureSession.StateCallback, session: CameraCaptureSession, surface: Surface) {
        callback.onSurfacePrepared(session, surface)
    }
}

// Stand-in for Camera2's ZoomControl.ZoomImpl as R8 renamed it (s.j0_2); CameraX is not served.
package s

import android.hardware.camera2.TotalCaptureResult

interface j0_2 {
    fun b(result: TotalCaptureResult)
    fun f(): Float
    fun l(): Float
    fun q(c_: J.c_2?)
    fun w()
}

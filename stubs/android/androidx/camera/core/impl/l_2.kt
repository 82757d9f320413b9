// Stand-in for CameraX's CameraCaptureResult (R8-renamed androidx.camera.core.impl.l_2), not served:
// a() is its tag bundle, b(builder) fills EXIF data, c() its sensor timestamp.
package androidx.camera.core.impl

interface l_2 {
    fun a(): h0_2
    fun b(builder: imaging.ListenerHolder)
    fun c(): Long
}

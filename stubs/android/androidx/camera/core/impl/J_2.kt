// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener (R8-renamed androidx.camera.core.impl.J_2);
// CameraX is not served. b(reader) = onImageAvailable.
package androidx.camera.core.impl

fun interface J_2 {
    fun b(imageReader: K_2)
}

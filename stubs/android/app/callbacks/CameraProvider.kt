// Stand-in for CameraX's ProcessCameraProvider (R8-renamed app.callbacks.CameraProvider); CameraX is not served.
// lock guards its CameraX initialization.
package app.callbacks

open class CameraProvider {
    @JvmField val lock = Any()
}

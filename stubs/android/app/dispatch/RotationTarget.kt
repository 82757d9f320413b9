// Stand-in for CameraX's SurfaceEdge rotation update (R8-renamed app.dispatch.RotationTarget), not served.
package app.dispatch

fun interface RotationTarget {
    fun updateTransformation(rotationDegrees: Int, mirroring: Int)
}

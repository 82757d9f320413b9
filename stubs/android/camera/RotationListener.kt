// Stand-in for CameraX's SurfaceRequest.TransformationInfoListener (R8-renamed camera.RotationListener);
// CameraX is not served. applyRotation = onTransformationInfoUpdate.
package camera

fun interface RotationListener {
    fun applyRotation(pair: RotationInfo)
}

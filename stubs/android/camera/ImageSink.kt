// Stand-in for CameraX's SurfaceRequest.TransformationInfoListener (R8-renamed camera.ImageSink), not served.
package camera

fun interface ImageSink {
    fun onTransformationInfoUpdated(rotationInfo: RotationInfo)
}

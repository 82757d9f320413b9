// Stand-in for CameraX's SurfaceRequest.TransformationInfo (R8-renamed camera.RotationInfo); CameraX is not
// served. rotationDegrees = the rotation the consumer has to apply; the rest is the PreviewView transform
// data ListenerAdapter copies (crop, rotation, targetRotation -1 = none, mirroring, sensorTransform).
package camera

open class RotationInfo(@JvmField val rotationDegrees: Int) {
    @JvmField var crop: android.graphics.Rect? = null
    @JvmField var rotation: Int = rotationDegrees
    @JvmField var targetRotation: Int = -1
    @JvmField var mirroring: Boolean = false
    @JvmField var sensorTransform: android.graphics.Matrix? = null
}

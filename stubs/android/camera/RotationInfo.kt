// Stand-in for CameraX's SurfaceRequest.TransformationInfo (R8-renamed camera.RotationInfo); CameraX is not
// served. rotationDegrees = the rotation the consumer has to apply.
package camera

open class RotationInfo(@JvmField val rotationDegrees: Int)

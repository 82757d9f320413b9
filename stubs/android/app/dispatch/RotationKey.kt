// Stand-in for CameraX's SurfaceProcessorNode.OutConfig (R8-renamed app.dispatch.RotationKey), not served:
// the output's own rotation and whether it is mirrored.
package app.dispatch

open class RotationKey(@JvmField val rotationDegrees: Int, @JvmField val mirroring: Boolean)

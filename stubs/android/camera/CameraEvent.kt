// Stand-in for CameraX's SurfaceOutput.Event (R8-renamed camera.CameraEvent), not served: the close request
// sent to a surface output's consumer.
package camera

class CameraEvent(@JvmField val output: Any?)

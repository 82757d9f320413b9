// Stand-in for CameraX's SurfaceRequest.Result (R8-renamed camera.FrameResult), not served.
package camera

class FrameResult(@JvmField val resultCode: Int, @JvmField val surface: android.view.Surface?)

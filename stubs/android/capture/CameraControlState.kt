// Stand-in for Camera2CapturePipeline's Pipeline (R8-renamed capture.CameraControlState); CameraX is not served.
// A type only: the still-capture resolver checks its value is one.
package capture

open class CameraControlState

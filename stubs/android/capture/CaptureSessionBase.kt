// Stand-in for Camera2's SynchronizedCaptureSessionBaseImpl (R8-renamed capture.CaptureSessionBase); CameraX is not
// served. A type only: the getSurface step names it in its log line.
package capture

open class CaptureSessionBase

// Stand-in for the CameraX capture info passed to a CaptureCallback (R8-renamed listeners.CaptureInfo); CameraX
// is not served. It is only passed through; the code reads no member of it.
package listeners

open class CaptureInfo

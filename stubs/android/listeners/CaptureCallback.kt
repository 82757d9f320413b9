// Stand-in for a CameraX capture-callback interface (R8-renamed listeners.CaptureCallback); CameraX is not
// served. The capture events a CaptureListener forwards.
package listeners

interface CaptureCallback {
    fun onStarted(info: CaptureInfo)
    fun onCompleted(info: CaptureInfo)
    fun onCancelled(info: CaptureInfo)
    fun onPaused()
    fun onResumed()
}

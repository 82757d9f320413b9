// Stand-in for a CameraX capture-listener interface (R8-renamed listeners.CaptureListener); CameraX is not
// served. Hands one capture event to a CaptureCallback.
package listeners

fun interface CaptureListener {
    fun dispatchCallback(callback: CaptureCallback, info: CaptureInfo, success: Boolean)
}

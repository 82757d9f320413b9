// Stand-in for CameraX's FutureCallback (R8-renamed futures.FutureListener), not served.
package futures

interface FutureListener {
    fun onSuccess(result: Any?)
    fun onFailure(t: Throwable)
}

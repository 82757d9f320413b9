// Stand-in for the CameraX observer target an Observer lambda forwards each new value to (R8-renamed
// capture.EventDispatcher); CameraX is not served.
package capture

fun interface EventDispatcher {
    fun dispatch(value: Any?)
}

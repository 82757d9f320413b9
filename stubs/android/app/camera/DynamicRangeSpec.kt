// Stand-in for CameraX's DynamicRange (R8-renamed app.camera.DynamicRangeSpec), not served: the dynamic range
// CallbackRunnable2 kind 0 hands to the GL renderer's init. The code reads no member of it.
package app.camera

open class DynamicRangeSpec

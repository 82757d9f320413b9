// Stand-in for CameraX's LiveDataObservable (R8-renamed app.attach.ReleaseHolder), not served: holds the
// LiveData whose observers DispatchRunnable kind 9 removes.
package app.attach

open class ReleaseHolder(@JvmField val target: Any?)

// Stand-in for CameraX's CameraInternal as R8 renamed it (androidx.camera.core.impl.q_2), not served: l() is
// its camera info, e() its camera-state observable (the LiveDataObservable app.attach.ReleaseHolder).
package androidx.camera.core.impl

interface q_2 {
    fun l(): p_2
    fun e(): app.attach.ReleaseHolder
}

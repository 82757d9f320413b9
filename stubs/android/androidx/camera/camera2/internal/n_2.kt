// Stand-in for Camera2's CaptureSession (R8-renamed androidx.camera.camera2.internal.n_2); CameraX is not served.
// a = lock, l = state, e.a.p() = the synchronized-capture-session opener's stop, b() = finishClose,
// n = the pending release completer.
package androidx.camera.camera2.internal

open class n_2 {
    enum class State { UNINITIALIZED, INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED, RELEASING, RELEASED }

    class Opener {
        @JvmField var stopped: Boolean = false

        fun p() { stopped = true }
    }

    class OpenerHolder(@JvmField val a: Opener)

    @JvmField val a = Any()
    @JvmField var e: OpenerHolder = OpenerHolder(Opener())
    @JvmField var l: State = State.UNINITIALIZED
    @JvmField var n: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>? = null

    fun b() {
        l = State.RELEASED
    }
}

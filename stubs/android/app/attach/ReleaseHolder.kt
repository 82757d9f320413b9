// Stand-in for CameraX's LiveDataObservable (R8-renamed app.attach.ReleaseHolder), not served: holds the
// LiveData whose observers DispatchRunnable kind 9 removes. It is the same LiveDataObservable that
// TaskRunnable kind 5 reads as app.media.VoiceNoteRecorder (CameraInternal q_2.e() hands out this one), so it
// extends that class and target is its LiveData. R8 also gave this name to FontRequestWorker's
// CallbackWithHandler (package-private in androidx.core.provider): onResult keeps the typeface result it gets.
package app.attach

import app.fontrequest.FontResult

open class ReleaseHolder : app.media.VoiceNoteRecorder() {
    @JvmField val target: Any? = liveData
    // Observer -> LiveData adapter (N_2) table; ListenerAdapter and TaggedHolder swap entries under its lock.
    @JvmField val observers = HashMap<Any?, Any?>()
    @JvmField var fontResult: FontResult? = null

    open fun onResult(result: FontResult) { fontResult = result }
}

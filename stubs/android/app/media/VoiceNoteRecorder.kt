// Stand-in for CameraX's LiveDataObservable as R8 placed it (app.media.VoiceNoteRecorder; unrelated to the shell's
// voice-note recorder): holds the LiveData whose observers TaskRunnable kind 5 swaps.
package app.media

import androidx.lifecycle.MutableLiveData

open class VoiceNoteRecorder {
    @JvmField val liveData = MutableLiveData<Any?>()
}

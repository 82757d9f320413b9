// Stand-in for the FutureCallback of ProcessCameraProvider's CameraX initialization (R8-renamed
// tasks.VoiceNoteRecorder(kind, completer, camera); unrelated to the shell's voice-note recorder), CameraX not
// served: the completer follows the initialization's outcome.
package tasks

import androidx.concurrent.futures.CallbackToFutureAdapter
import futures.FutureListener

class VoiceNoteRecorder(
    kind: Int,
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    camera: Any?,
) : FutureListener {
    override fun onSuccess(value: Any?) {
        completer.set(null)
    }

    override fun onFailure(t: Throwable) {
        completer.setException(t)
    }
}

package voicenote

import android.content.Context
import android.media.MediaRecorder
import java.io.File

/** Holds the MediaRecorder and the output file of one voice note (NativeBridge drives them). */
class VoiceNoteRecorder(val context: Context) {
    var file: File? = null
    var recorder: MediaRecorder? = null
}

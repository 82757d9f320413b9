package com.garsalia.shell

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer

/**
 * Recognition listener of the page's speech recognition (SpeechTask kind 1): partial and final
 * transcripts and errors go to the page through [NativeBridge.sendEvent].
 */
class SpeechResultListener(
    private val bridge: NativeBridge,
    private val kind: Int
) : RecognitionListener {
    override fun onResults(results: Bundle?) {
        val text = results?.let { bridge.firstResult(it) } ?: ""
        bridge.sendEvent("final", text, "")
    }

    override fun onPartialResults(partialResults: Bundle?) {
        val text = partialResults?.let { bridge.firstResult(it) } ?: return
        bridge.sendEvent("partial", text, "")
    }

    override fun onError(error: Int) {
        val code = when (error) {
            SpeechRecognizer.ERROR_NO_MATCH -> "no_match"
            SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> "speech_timeout"
            SpeechRecognizer.ERROR_AUDIO -> "audio"
            SpeechRecognizer.ERROR_NETWORK, SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> "network"
            SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> "permission"
            SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "busy"
            SpeechRecognizer.ERROR_CLIENT -> "client"
            else -> "error_$error"
        }
        bridge.sendEvent("error", "", code)
    }

    override fun onReadyForSpeech(params: Bundle?) = bridge.sendEvent("ready", "", "")

    override fun onBeginningOfSpeech() = Unit

    override fun onRmsChanged(rmsdB: Float) = Unit

    override fun onBufferReceived(buffer: ByteArray?) = Unit

    override fun onEndOfSpeech() = bridge.sendEvent("end", "", "")

    override fun onEvent(eventType: Int, params: Bundle?) = Unit
}

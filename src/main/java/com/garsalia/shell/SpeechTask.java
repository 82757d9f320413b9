/*
 * Runs one speech action for NativeBridge as a Runnable: kind 0 stops the recognizer, kind 1
 * replaces it and starts listening, and any other kind stops text-to-speech. Kinds 0 and 2 do
 * nothing when their engine is null. The bridge's speechRecognizer field is shared state: kind 1
 * writes it and kind 0 reads it.
 */
package com.garsalia.shell;

import android.content.Intent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class SpeechTask
        implements Runnable {
    public final int kind;
    public final NativeBridge bridge;

    public SpeechTask(NativeBridge nativeBridge, int kind) {
        this.kind = kind;
        this.bridge = nativeBridge;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SpeechRecognizer speechRecognizer = this.bridge.speechRecognizer;
                if (speechRecognizer != null) {
                    speechRecognizer.stopListening();
                }
                return;
            }
            case 1: {
                NativeBridge bridge = this.bridge;
                SpeechRecognizer previousRecognizer = bridge.speechRecognizer;
                if (previousRecognizer != null) {
                    // The old recognizer is destroyed before a new one is made, so only one holds
                    // the recognition service.
                    previousRecognizer.destroy();
                }
                SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(bridge.activity);
                bridge.speechRecognizer = recognizer;
                // Results from this session go to SpeechResultListener with code 0 on the bridge.
                recognizer.setRecognitionListener(new SpeechResultListener(bridge, 0));
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                // Asks for free-form dictation with partial results as speech comes in, in the
                // device's default locale, and prefers on-device recognition when it is available.
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
                intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
                intent.putExtra("android.speech.extra.PREFER_OFFLINE", true);
                recognizer.startListening(intent);
                return;
            }
            default: {
                TextToSpeech textToSpeech = this.bridge.textToSpeech;
                if (textToSpeech != null) {
                    textToSpeech.stop();
                }
                return;
            }
        }
    }
}

/*
 * Called once the text-to-speech engine has started. voiceActive records whether startup
 * succeeded. On success the language is set to the default locale, and any text that was queued
 * while the engine started is spoken.
 */
package com.garsalia.shell;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsInitListener
        implements TextToSpeech.OnInitListener {
    public final NativeBridge bridge;

    public TtsInitListener(NativeBridge nativeBridge) {
        this.bridge = nativeBridge;
    }

    public final void onInit(int status) {
        boolean success = status == TextToSpeech.SUCCESS;
        NativeBridge bridge = this.bridge;
        bridge.voiceActive = success;
        if (success) {
            TextToSpeech textToSpeech = bridge.textToSpeech;
            if (textToSpeech != null) {
                textToSpeech.setLanguage(Locale.getDefault());
                // What the page asked to speak while the engine was starting is said now.
                String pending = bridge.pendingSpeech;
                // The pending text is cleared before it is spoken, so it is spoken only once.
                bridge.pendingSpeech = null;
                if (pending != null) new app.tasks.TaskRunnable(bridge, textToSpeech, pending, 10).run();
            }
        }
    }
}

/*
 * Init listener that ignores the status, so engine startup is not tracked here.
 */
package com.garsalia.shell;

import android.speech.tts.TextToSpeech;

public final class VoiceInitListener implements TextToSpeech.OnInitListener {
    public void onInit(int status) {
    }
}

// Stand-in for the payment SDK's (com.stripe:stripeterminal, not served) reader audio controller, whose package
// collapsed to com.s.s: only the constructor com.s.s.AudioManagerFactory / AidlRpcStateFactory call.
package com.s.s;

import android.media.AudioManager;

public class AudioController {
    public AudioController(AudioManager audioManager) {
    }
}

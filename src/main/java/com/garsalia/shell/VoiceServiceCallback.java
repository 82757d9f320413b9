/*
 * Function0 for VoiceService. Kind 0 shows "Listening…" in the notification, starts listening and
 * returns Unit. Any other kind returns the stored session token.
 */
package com.garsalia.shell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoiceServiceCallback implements Function0 {
    public final int kind;
    public final VoiceService service;

    public VoiceServiceCallback(VoiceService voiceService, int kind) {
        this.kind = kind;
        this.service = voiceService;
    }

    public final Object invoke() {
        VoiceService voiceService = this.service;
        switch (this.kind) {
            case 0:
                voiceService.updateNotification("Listening…");
                voiceService.startListening();
                return Unit.INSTANCE;
            default:
                String string = SessionStore.get(voiceService).getString("session_token", null);
                // A missing token comes back as an empty string, never null.
                return string != null ? string : "";
        }
    }
}

package com.garsalia.shell;

import ui.ComponentActivity;

/**
 * Receives the outcome of a request together with the activity it ran in.
 */
public interface ResultCallback {
    void onComplete(ComponentActivity activity, String result, long id, String type, PaymentCallback request);
}

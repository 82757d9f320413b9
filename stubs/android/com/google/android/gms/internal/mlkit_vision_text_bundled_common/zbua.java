// Stand-in for the bundled ML Kit text recognizer's wrapper base (zbua, not served) that ralralor.ResultWrapper
// extends: it keeps the callback it was built with.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public abstract class zbua {
    protected final zbub callback;

    protected zbua(zbub callback) {
        this.callback = callback;
    }
}

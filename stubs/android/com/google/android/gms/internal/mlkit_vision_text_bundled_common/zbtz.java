// Stand-in for protobuf-lite's GeneratedMessageLite.Builder as the bundled ML Kit text recognizer shades it
// (zbtz, not served): zba is the message being built; zbn() (copyOnWrite) makes sure it is a fresh instance
// and not the shared default one.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public abstract class zbtz {
    protected final zbuf defaultInstance;
    protected zbuf zba;

    protected zbtz(zbuf defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.zba = defaultInstance;
    }

    protected final void zbn() {
        if (zba == defaultInstance) {
            zba = (zbuf) defaultInstance.zbb(4, null, null);
        }
    }
}

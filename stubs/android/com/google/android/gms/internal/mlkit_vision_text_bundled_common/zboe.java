// Stand-in for a bundled ML Kit text-recognition internal (R8-named mlkit_vision_text_bundled_common.zboe), not
// served: a handle whose zba() gives the value it wraps.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public class zboe {
    private final Object value;

    public zboe(Object value) {
        this.value = value;
    }

    public Object zba() {
        return value;
    }
}

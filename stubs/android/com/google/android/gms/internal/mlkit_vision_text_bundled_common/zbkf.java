// Stand-in for a bundled ML Kit text-recognition internal (R8-named mlkit_vision_text_bundled_common.zbkf), not
// served: a one-argument converter function, zba = apply.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public interface zbkf {
    Object zba(Object input);
}

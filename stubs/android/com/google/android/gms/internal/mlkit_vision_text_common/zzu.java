// Stand-in for an ML Kit text-recognition internal (R8-named mlkit_vision_text_common.zzu), not served: a
// one-argument converter function, zza = apply.
package com.google.android.gms.internal.mlkit_vision_text_common;

public interface zzu {
    Object zza(Object input);
}

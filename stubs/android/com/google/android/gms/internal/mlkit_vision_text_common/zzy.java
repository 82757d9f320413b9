// Stand-in for an ML Kit text-recognition internal (R8-named mlkit_vision_text_common.zzy), not served:
// zzb(s) = Strings.isNullOrEmpty.
package com.google.android.gms.internal.mlkit_vision_text_common;

public final class zzy {
    public static boolean zzb(String s) {
        return s == null || s.isEmpty();
    }
}

// Stand-in for an ML Kit text-recognition internal (R8-named mlkit_vision_text_common.zzbu), not served:
// zza(list, function) = the list with the function applied to each element.
package com.google.android.gms.internal.mlkit_vision_text_common;

import java.util.ArrayList;
import java.util.List;

public final class zzbu {
    public static List<Object> zza(List<?> list, zzu function) {
        List<Object> out = new ArrayList<>(list.size());
        for (Object item : list) {
            out.add(function.zza(item));
        }
        return out;
    }
}

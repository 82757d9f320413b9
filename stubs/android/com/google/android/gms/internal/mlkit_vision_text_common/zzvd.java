// Stand-in for an ML Kit recognized-text parcel (R8-named mlkit_vision_text_common.zzvd), not served: zzb() = its
// text, zza() = its blocks.
package com.google.android.gms.internal.mlkit_vision_text_common;

import java.util.ArrayList;
import java.util.List;

public class zzvd {
    public String text = "";
    public List<Object> blocks = new ArrayList<>();

    public String zzb() {
        return text;
    }

    public List<Object> zza() {
        return blocks;
    }
}

// Stand-in for an ML Kit text-recognition result parcel (R8-named mlkit_vision_text_common.zzl), not served: zza =
// its child elements, zzb = its box (left, top, width, height, rotation angle zze in degrees), zze = its text,
// zzg = its language code.
package com.google.android.gms.internal.mlkit_vision_text_common;

public class zzl {
    public static class Box {
        public int zza;
        public int zzb;
        public int zzc;
        public int zzd;
        public float zze;
    }

    public Object[] zza = new Object[0];
    public Box zzb = new Box();
    public String zze;
    public String zzg;
}

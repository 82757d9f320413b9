// Stand-in for an ML Kit text-recognition internal (R8-named mlkit_vision_text_common.zzv), not served. A type only:
// the converter reads the default entry and does not use it.
package com.google.android.gms.internal.mlkit_vision_text_common;

public class zzv {
}

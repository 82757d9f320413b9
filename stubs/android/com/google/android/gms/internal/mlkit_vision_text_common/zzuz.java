// Stand-in for an ML Kit text-recognition block parcel (R8-named mlkit_vision_text_common.zzuz), not served. A type
// only: result.RecognizedBlock wraps it.
package com.google.android.gms.internal.mlkit_vision_text_common;

public class zzuz {
}

// Stand-in for the callback type of the bundled ML Kit text recognizer (zbub, not served) that
// ralralor.ResultWrapper hands to its base class. A marker type only.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public interface zbub {
}

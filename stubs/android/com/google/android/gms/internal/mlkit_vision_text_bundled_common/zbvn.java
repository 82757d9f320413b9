// Stand-in for protobuf-lite's MessageLiteOrBuilder as the bundled ML Kit text recognizer shades it (zbvn,
// not served). A marker type only.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public interface zbvn {
}

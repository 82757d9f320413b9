// Stand-in for protobuf-lite's ProtobufList as the bundled ML Kit text recognizer shades it (zbun, not served):
// a repeated field.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import java.util.ArrayList;

public class zbun extends ArrayList<Object> {
}

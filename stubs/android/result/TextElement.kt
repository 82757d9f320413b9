// Stand-in for ML Kit's recognized Text / Text.Element (R8-renamed result.TextElement); ML Kit text recognition is
// not served. Built from a recognized-text parcel (its text), or from an element's text, box, corner points,
// language and child elements.
package result

import android.graphics.Point
import android.graphics.Rect
import com.google.android.gms.internal.mlkit_vision_text_common.zzvd

class TextElement(
    @JvmField val text: String,
    @JvmField val boundingBox: Rect?,
    @JvmField val cornerPoints: List<Point>,
    @JvmField val recognizedLanguage: String,
    @JvmField val elements: List<*>,
) {
    constructor(recognized: zzvd) : this(recognized.zzb(), null, emptyList(), "und", recognized.zza())
}

// Stand-in for ML Kit's Text.TextBlock as built from its parcel (R8-renamed result.RecognizedBlock); ML Kit text
// recognition is not served. It keeps the parcel it was made from.
package result

import com.google.android.gms.internal.mlkit_vision_text_common.zzuz

class RecognizedBlock(@JvmField val parcel: zzuz)

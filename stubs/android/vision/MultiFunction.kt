// Stand-in for ML Kit's merged converter functions (R8-renamed vision.MultiFunction(kind)); ML Kit text recognition
// is not served, and its result parcels reach the app already converted, so zza hands each element on as it is.
package vision

import com.google.android.gms.internal.mlkit_vision_text_common.zzu

class MultiFunction(@JvmField val kind: Int) : zzu {
    override fun zza(input: Any?): Any? = input
}

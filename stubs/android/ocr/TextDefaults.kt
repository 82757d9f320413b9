// Stand-in for ML Kit text recognition's default entry (R8-renamed ocr.TextDefaults); not served.
package ocr

import com.google.android.gms.internal.mlkit_vision_text_common.zzv

object TextDefaults {
    @JvmField val defaultEntry = zzv()
}

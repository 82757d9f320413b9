// Stand-in for ML Kit's barcode module check (R8-renamed barcode.BarcodeModule): the thick (bundled) model
// is used when the bundled barcode classes are on the classpath.
package barcode

object BarcodeModule {
    @JvmStatic
    fun useThickModel(): Boolean =
        try {
            Class.forName("com.google.android.gms.internal.mlkit_vision_barcode_bundled.zza")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
}

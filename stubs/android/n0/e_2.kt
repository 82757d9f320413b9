// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat as R8 renamed it (n0.e_2); private in the served
// core 1.9.0.
package n0

import android.net.Uri
import android.os.Bundle

interface e_2 {
    fun build(): f_2
    fun k(uri: Uri)
    fun m(i: Int)
    fun setExtras(bundle: Bundle?)
}

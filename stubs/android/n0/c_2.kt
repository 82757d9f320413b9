// Stand-in for androidx.core's ContentInfoCompat.Compat as R8 renamed it (n0.c_2); private in the served core 1.9.0.
package n0

import android.content.ClipData
import android.view.ContentInfo

interface c_2 {
    fun d(): ClipData?
    fun getSource(): Int
    fun r(): Int
    fun t(): ContentInfo
}

// Stand-in for appcompat's CascadingMenuPopup as R8 renamed it (j.g_2): g = submenu hover handler,
// i = showing menus. The real fields are package-private in the served appcompat.
package j

import android.os.Handler
import android.os.Looper

open class g_2 {
    @JvmField val g: Handler = Handler(Looper.getMainLooper())
    @JvmField val i: MutableList<Any?> = ArrayList()
}

// Stand-in for androidx.core's WindowInsetsControllerCompat impl as R8 renamed it (n0.z_2; the Impl classes are
// private in the served core): c = the view, d = the platform insets controller.
package n0

import android.view.View
import android.view.WindowInsetsController

open class z_2(view: View?, @JvmField val kind: Int) {
    @JvmField var c: View? = view
    @JvmField var d: WindowInsetsController? = null
}

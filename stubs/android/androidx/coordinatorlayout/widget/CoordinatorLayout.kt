// Stand-in for androidx.coordinatorlayout's CoordinatorLayout (not on the build): the two R8-named fields
// TaggedHolder's insets listener sets, n = last insets, o = draw status-bar background.
package androidx.coordinatorlayout.widget

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat

open class CoordinatorLayout(context: Context) : ViewGroup(context) {
    @JvmField var n: WindowInsetsCompat? = null
    @JvmField var o: Boolean = false

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) getChildAt(i).layout(0, 0, r - l, b - t)
    }
}

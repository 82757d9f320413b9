// Stand-in for CoordinatorLayout.LayoutParams (R8-renamed layout.ChildLayoutParams); coordinatorlayout is not
// on the build. Only the behavior the insets loop reads.
package layout

import android.view.ViewGroup

open class ChildLayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    @JvmField var behavior: Any? = null
}

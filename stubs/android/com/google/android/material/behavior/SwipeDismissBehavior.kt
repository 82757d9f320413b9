// Stand-in for Material's SwipeDismissBehavior (not served): r(view) = canSwipeDismissView, d = swipe
// direction (0 start-to-end, 1 end-to-start, 2 any).
package com.google.android.material.behavior

import android.view.View

open class SwipeDismissBehavior<V : View> {
    @JvmField var d: Int = 2

    open fun r(view: View): Boolean = true
}

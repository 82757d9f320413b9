// Stand-in for androidx.appcompat.widget.ActionMenuView as the R8-renamed menu lambdas see it (package k): the
// served appcompat has ActionMenuView, but its fields mMenuBuilderCallback (v) and mOnMenuItemClickListener (A)
// are private, so SignInListener reads them here.
package k

open class ActionMenuView {
    @JvmField var v: j.k_2? = null
    @JvmField var A: Any? = null
}

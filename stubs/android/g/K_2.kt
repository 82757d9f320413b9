// Stand-in for appcompat's ToolbarActionBar menu listener as R8 renamed it (g.K_2): a = the action bar, whose
// window callback b gets the selected item.
package g

import android.view.Window

open class K_2(@JvmField val a: Bar) {
    class Bar(@JvmField val b: Window.Callback)
}

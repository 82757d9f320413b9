// Stand-in for appcompat's Toolbar menu-item listener as R8 renamed it (k.V0_2): a = the toolbar, whose menu host
// G is asked first and whose click listener I is asked next.
package k

import android.view.MenuItem

open class V0_2(@JvmField val a: Host) {
    fun interface MenuHost {
        fun a(item: MenuItem): Boolean
    }

    class Host(@JvmField val G: MenuHost, @JvmField var I: Any?)
}

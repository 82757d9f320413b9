// Stand-in for appcompat's MenuBuilder.Callback as R8 renamed it (j.k_2): h = onMenuModeChange,
// i = onMenuItemSelected.
package j

import android.view.MenuItem

interface k_2 {
    fun h(menu: m_2)
    fun i(menu: m_2, item: MenuItem): Boolean
}

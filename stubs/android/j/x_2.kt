// Stand-in for appcompat's MenuPresenter.Callback as R8 renamed it (j.x_2): c = onCloseMenu, s = onOpenSubMenu.
package j

interface x_2 {
    fun c(menu: m_2, state: Boolean)
    fun s(menu: m_2): Boolean
}

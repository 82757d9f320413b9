// Stand-in for appcompat's MenuItemHoverListener as R8 renamed it (k.G0_2): g = onItemHoverEnter,
// o = onItemHoverExit.
package k

interface G0_2 {
    fun g(menu: j.m_2, subMenu: j.o_2)
    fun o(menu: j.m_2, submenu: j.o_2)
}

// Stand-in for the CascadingMenuPopup hover runnable as R8 renamed it (K1.a_2): after the delay it closes the
// next menu and opens the hovered item's submenu.
package K1

class a_2(
    @JvmField val owner: Any?,
    @JvmField val next: j.f_2?,
    @JvmField val item: j.o_2,
    @JvmField val menu: j.m_2,
) : Runnable {
    override fun run() {
        next?.b?.c(false)
    }
}

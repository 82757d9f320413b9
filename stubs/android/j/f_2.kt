// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo as R8 renamed it (j.f_2): b = menu.
package j

open class f_2(@JvmField val b: m_2?)

// Stand-in for appcompat's SubMenuBuilder as R8 renamed it (j.E_2): z = parent menu, A = its item; see j.m_2.
package j

open class E_2(@JvmField val z: m_2, @JvmField val A: o_2) : m_2() {
    override fun k(): m_2 = z.k()
}

// Stand-in for appcompat's ActionMenuPresenter as R8 renamed it (k.k_2): c = its menu, e = its callback
// (protected/private in the served appcompat).
package k

open class k_2 {
    @JvmField var c: j.m_2? = null
    @JvmField var e: j.x_2? = null
}

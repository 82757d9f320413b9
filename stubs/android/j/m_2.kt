// Stand-in for appcompat's MenuBuilder as R8 renamed it (j.m_2). The served appcompat 1.6.1 has the class under
// its real name, but the merged lambdas in SignInListener use its renamed members: k() = getRootMenu(),
// c(all) = close(closeAllMenus).
package j

open class m_2 {
    @JvmField var closed: Boolean = false

    open fun k(): m_2 = this

    open fun c(closeAllMenus: Boolean) {
        closed = true
    }
}

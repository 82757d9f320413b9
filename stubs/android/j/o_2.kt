// Stand-in for appcompat's MenuItemImpl as R8 renamed it (j.o_2); see j.m_2.
package j

open class o_2(@JvmField val itemId: Int = 0)

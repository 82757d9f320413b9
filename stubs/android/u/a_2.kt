// Stand-in for a Camera2 device quirk as R8 renamed it (u.a_2): a = the value the quirk carries.
package u

open class a_2(@JvmField val a: Any?)

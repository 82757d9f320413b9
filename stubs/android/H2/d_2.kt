// Stand-in for CameraX's Quirks registry as R8 renamed it (H2.d_2): v(type) = the first quirk of that type.
package H2

open class d_2(@JvmField val quirks: List<Any>) {
    fun v(type: Class<*>): Any? = quirks.firstOrNull { type.isInstance(it) }
}

// Stand-in for androidx.core's ContentInfoCompat as R8 renamed it (n0.f_2); its constructor is package-private
// in the served core 1.9.0.
package n0

open class f_2(@JvmField val compat: c_2) {
    override fun toString(): String = compat.toString()
}

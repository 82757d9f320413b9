// Stand-in for ktor's ParametersBuilder implementation (R8-renamed io.ktor.http.v_2); ktor is not on the
// classpath. a = caseInsensitiveName; values are kept per name in insertion order.
package io.ktor.http

open class v_2(@JvmField val a: Boolean = true) : u_2 {
    @JvmField val values = LinkedHashMap<String, MutableList<String>>()

    private fun key(name: String) = if (a) name.lowercase() else name

    override fun a(): Set<Map.Entry<String, List<String>>> = values.entries

    override fun clear() = values.clear()

    override fun isEmpty(): Boolean = values.isEmpty()

    override fun p(name: String, values: Iterable<String>) {
        this.values.getOrPut(key(name)) { ArrayList() }.addAll(values)
    }
}

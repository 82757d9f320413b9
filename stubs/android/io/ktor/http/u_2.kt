// Stand-in for ktor's StringValuesBuilder (R8-renamed io.ktor.http.u_2); ktor is not on the classpath.
package io.ktor.http

interface u_2 {
    fun a(): Set<Map.Entry<String, List<String>>>
    fun clear()
    fun isEmpty(): Boolean
    fun p(name: String, values: Iterable<String>)
}

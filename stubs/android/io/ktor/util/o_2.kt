// Stand-in for ktor's StringValues implementation (R8-renamed io.ktor.util.o_2); not on the classpath.
package io.ktor.util

open class o_2(@JvmField val map: Map<String, List<String>>) {
    fun a(): Set<Map.Entry<String, List<String>>> = map.entries
}

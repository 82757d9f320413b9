// Stand-in for ktor's parameters decoding helper (R8-renamed io.ktor.http.c_2); not on the classpath.
// g(builder) = the decoded view of an encoded parameters builder.
package io.ktor.http

object c_2 {
    @JvmStatic
    fun g(builder: v_2): Any = io.ktor.util.o_2(builder.a().associate { (k, v) -> a_2.decode(k) to v.map { a_2.decode(it) } })
}

// Stand-in for ktor's URL codec (R8-renamed io.ktor.http.a_2); not on the classpath. f(text, spaceToPlus)
// percent-encodes a parameter name or value.
package io.ktor.http

import java.net.URLDecoder
import java.net.URLEncoder

object a_2 {
    @JvmStatic
    fun f(text: String, spaceToPlus: Boolean): String {
        val encoded = URLEncoder.encode(text, "UTF-8")
        return if (spaceToPlus) encoded else encoded.replace("+", "%20")
    }

    @JvmStatic
    fun decode(text: String): String = URLDecoder.decode(text, "UTF-8")
}

// Stand-in for the hidden-string class resolver com.sdk.reflect.ReflectLoader (used by com.s.e.Connect's
// decode on its error paths). The resolver and its data are not part of the source; per the project
// rules it decodes nothing: load() fails with a plain exception.
package com.sdk.reflect

object ReflectLoader {
    @JvmField
    val cache: MutableMap<Int, Any?> = HashMap()

    @JvmStatic
    fun load(id: Int, key: Char, arg: Int): Any =
        throw UnsupportedOperationException("hidden-string resolver not available")
}

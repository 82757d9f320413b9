// Stand-in for the string-hiding runtime the SDK build carried (its resolver turned numeric keys into classes
// through encrypted tables that were stripped from this tree). Hidden strings stay hidden: resolve decodes
// nothing and fails with a plain exception; cache is the resolved-member cache the callers fill.
package com.guard.runtime

object ClassResolver {
    @JvmField
    val cache: MutableMap<Int, Any?> = java.util.Collections.synchronizedMap(HashMap<Int, Any?>())

    @JvmStatic
    fun resolve(key: Int, salt: Char, length: Int): Any =
        throw IllegalStateException("hidden class reference $key: the decoding tables are not in this build")
}

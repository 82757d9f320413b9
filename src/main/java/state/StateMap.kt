/*
 * Keeps a map reference in a volatile field, so each get reads the most recently stored map;
 * lookups start against an empty map.
 */
package state

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class StateMap {
    @Volatile
    private var current: Any = emptyMap<Any, Any>()

    fun get(key: Any): Any? {
        // A key that is not present gives null.
        return (current as Map<Any, Any?>).get(key)
    }

    private companion object {
        init {
            AtomicReferenceFieldUpdater.newUpdater(
                StateMap::class.java,
                Any::class.java,
                "current",
            )
        }
    }
}

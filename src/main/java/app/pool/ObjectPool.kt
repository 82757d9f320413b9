/*
 * Keeps spare objects in a fixed array used as a stack: release and put push at index size,
 * acquire pops from size - 1, and size counts the occupied slots, which all sit below it. No
 * method synchronises, so sharing one pool across threads needs outside locking.
 */
package app.pool

import kotlin.jvm.internal.Intrinsics

/** Fixed-capacity pool of reusable instances. */
open class ObjectPool(size: Int) {
    val items: Array<Any?>
    var size: Int

    init {
        if (size <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0".toString())
        }
        items = arrayOfNulls(size)
        this.size = 0
    }

    constructor() : this(256) {
    }

    open fun acquire(): Any? {
        val count = this.size
        if (count > 0) {
            val last = count - 1
            val instance = this.items[last]
            Intrinsics.checkNotNull(
                instance,
                "null cannot be cast to non-null type T of androidx.core.util.Pools.SimplePool"
            )
            // Clearing the vacated slot drops the pool's reference to the object it hands out.
            this.items[last] = null as Any?
            this.size = last
            return instance
        }
        return null
    }

    /**
     * Uses an identity scan over the occupied slots, so the cost grows with size; when the pool is
     * full it returns false and keeps nothing.
     */
    open fun release(instance: Any): Boolean {
        val count = this.size
        var index = 0
        var found = false
        while (true) {
            if (index >= count) {
                break
            } else if (this.items[index] === instance) {
                found = true
                break
            } else {
                index++
            }
        }
        if (found) {
            throw IllegalStateException("Already in the pool!".toString())
        }
        val current = this.size
        val slots = this.items
        return if (current >= slots.size) {
            false
        } else {
            slots[current] = instance
            this.size = current + 1
            true
        }
    }

    /**
     * Unlike release, put skips the duplicate check and gives no signal when full: with capacity 2
     * and two items stored, put(x) is silently dropped.
     */
    open fun put(obj: Any?) {
        val count = this.size
        val slots = this.items
        if (count < slots.size) {
            slots[count] = obj
            this.size = count + 1
        }
    }
}

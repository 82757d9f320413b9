package state

import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** StateMap (ktor CopyOnWriteHashMap, read side only): it has no write path, so every key reads null. */
@RunWith(RobolectricTestRunner::class)
class StateMapTest {
    @Test
    fun missingKeysReadNull() {
        val map = StateMap()
        assertNull(map.get("any"))
        assertNull(map.get(1))
    }
}

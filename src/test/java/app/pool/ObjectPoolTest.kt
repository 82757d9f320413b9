package app.pool

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ObjectPool (Pools.SimplePool): last in first out, full pool refuses, a pooled instance cannot come twice. */
@RunWith(RobolectricTestRunner::class)
class ObjectPoolTest {
    @Test
    fun acquiresLastReleasedAndRefusesWhenFull() {
        val pool = ObjectPool(2)
        val a = Any(); val b = Any(); val c = Any()
        assertNull(pool.acquire())
        assertTrue(pool.release(a))
        assertTrue(pool.release(b))
        assertFalse(pool.release(c))
        assertSame(b, pool.acquire())
        assertSame(a, pool.acquire())
        assertNull(pool.acquire())
        assertEquals(0, pool.size)
    }

    @Test(expected = IllegalStateException::class)
    fun releasingTwiceThrows() {
        val pool = ObjectPool()
        val a = Any()
        pool.release(a)
        pool.release(a)
    }

    @Test(expected = IllegalArgumentException::class)
    fun zeroCapacityIsRejected() {
        ObjectPool(0)
    }
}

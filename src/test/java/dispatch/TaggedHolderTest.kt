package dispatch

import org.junit.Assert.assertEquals
import org.junit.Test

/** L7: TaggedHolder's table of registrations. */
class TaggedHolderTest {
    private class Clock(value: Any?) : Registration(value)
    private class Store(value: Any?) : Registration(value)

    @Test
    fun eachRegistrationKeepsItsOwnKey() {
        val table = TaggedHolder(setOf(Clock("clock"), Store("store"))).delegate as Map<*, *>
        assertEquals(mapOf(Clock::class.java to "clock", Store::class.java to "store"), table)
    }
}

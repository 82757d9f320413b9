package policy

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ViolationPolicy (FragmentStrictMode.Policy): copies the allowed violations in order; EMPTY holds nothing. */
@RunWith(RobolectricTestRunner::class)
class ViolationPolicyTest {
    @Test
    fun copiesAllowedViolationsInOrder() {
        val given = linkedMapOf<String?, Set<String?>?>("b" to setOf("x"), "a" to null)
        val policy = ViolationPolicy(setOf("PENALTY_LOG"), given)
        given["c"] = emptySet()
        assertEquals(listOf("b", "a"), policy.allowedViolations.keys.toList())
        assertEquals(setOf("x"), policy.allowedViolations["b"])
        assertEquals(setOf("PENALTY_LOG"), policy.flags)
        assertTrue(ViolationPolicy.EMPTY.flags.isEmpty() && ViolationPolicy.EMPTY.allowedViolations.isEmpty())
    }
}

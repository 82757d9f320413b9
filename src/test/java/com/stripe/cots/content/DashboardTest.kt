package com.stripe.cots.content

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** content.Dashboard's opcodes compute what their code says: push, arithmetic, locals, branch flags. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private fun Dashboard.run(vararg ops: Int) = ops.forEach { assertEquals(0, execute(it)) }

    /** Opcodes 12 + 13 expose the `n` top ints and read the first back into intOutput. */
    private fun Dashboard.readInt(n: Int): Int {
        intResult = n
        run(12, 13)
        return intOutput
    }

    @Test
    fun pushAndAdd() {
        val vm = Dashboard(Any())
        vm.intResult = 5
        vm.run(14, 17, 16) // push intResult (5), push 1, add
        assertEquals(6, vm.readInt(1))
    }

    @Test
    fun longLocalAndAdd() {
        val vm = Dashboard(Any())
        vm.longValue = 7L
        vm.run(3, 4, 7, 8) // push 7, copy to local long 20, push local, add
        vm.intResult = 1
        vm.run(12, 31)
        assertEquals(14L, vm.longResult)
    }

    @Test
    fun referenceLocalAndArgument() {
        val arg = Any()
        val vm = Dashboard(arg)
        vm.refValue = "v"
        vm.run(9, 20, 21) // push refValue, store to local 19, load it back
        vm.run(1) // push the first constructor argument
        vm.intResult = 2
        vm.run(12, 15)
        assertSame("v", vm.refResult)
        vm.run(15)
        assertSame(arg, vm.refResult)
    }

    @Test
    fun branchFlags() {
        val vm = Dashboard(Any())
        vm.run(10, 11, 49) // push 22, push 0, equal?
        assertEquals(0, vm.intOutput)
        vm.run(10, 10, 49) // 22 == 22
        assertEquals(1, vm.intOutput)
        vm.run(11, 5) // 0 != 0 ?
        assertEquals(0, vm.intOutput)
        vm.run(17, 5)
        assertEquals(1, vm.intOutput)
        vm.run(18, 33) // push null ref (and 0), pop ref: null gives 0
        assertEquals(0, vm.intOutput)
    }
}

package com.stripe.cots.aidlservice

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** StackInterpreter's opcodes compute what their code says: push, arithmetic, locals, branch. */
@RunWith(RobolectricTestRunner::class)
class StackInterpreterTest {
    private fun StackInterpreter.run(vararg ops: Int) = ops.forEach { assertEquals(0, execute(it)) }

    @Test
    fun pushAddAndRead() {
        val vm = StackInterpreter(Any(), Any())
        vm.operandCount = 10
        vm.run(11, 12) // push operandCount (10), add 69 into the top
        vm.operandCount = 1
        vm.run(2, 14) // frame over the top entry, read it into intResult
        assertEquals(79, vm.intResult)
    }

    @Test
    fun remainderAndBranch() {
        val vm = StackInterpreter(Any(), Any())
        vm.operandCount = 7
        vm.run(11, 16, 17) // push 7, 7 % 2, pop and test non-zero
        assertEquals(1, vm.intResult)
        vm.operandCount = 8
        vm.run(11, 16, 17)
        assertEquals(0, vm.intResult)
    }

    @Test
    fun secondRemainder() {
        val vm = StackInterpreter(Any(), Any())
        vm.operandCount = 23
        vm.run(11)
        vm.operandCount = 5
        vm.run(11, 15) // 23 % 5
        vm.operandCount = 1
        vm.run(2, 14)
        assertEquals(3, vm.intResult)
    }

    @Test
    fun argumentAndScratchLocal() {
        val first = Any()
        val vm = StackInterpreter(first, Any())
        vm.run(4, 5, 6, 10) // push arg slot 4, store to scratch 6, load it, take the top
        assertSame(first, vm.popped)
        vm.pushValue = "p"
        vm.run(1, 10)
        assertSame("p", vm.popped)
    }
}

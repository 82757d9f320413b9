package com.garsalia.shell

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReceiptPatternsTest {
    @Test
    fun amountsTakeEitherSeparatorAndTotalIsNotSubtotal() {
        assertEquals(listOf("-12,50", "1234.99"),
            ReceiptPatterns.amountPattern.findAll("Coupon -12,50 Sum 1234.99 qty 3").map { it.value }.toList())
        assertTrue(ReceiptPatterns.totalPattern.containsMatchIn("TOTAL 12.00"))
        assertTrue(ReceiptPatterns.subtotalPattern.containsMatchIn("Sub-Total 10.00"))
        assertFalse(ReceiptPatterns.subtotalPattern.containsMatchIn("TOTAL 12.00"))
        assertFalse(ReceiptPatterns.keywordPattern.containsMatchIn("Bananas 1.20"))
    }
}

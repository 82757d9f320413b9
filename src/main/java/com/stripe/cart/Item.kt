/*
 * Immutable cart line; as a data class it gets value equality and copy.
 */
package com.stripe.cart

import com.stripe.currency.Amount

data class Item(
    val quantity: Int,
    val description: String,
    val amount: Amount,
    val modifiers: List<Modifier>,
    val discounts: List<Discount>
)

/*
 * Holds optional counts, budget figures and currency, a list of Kpi pairs and a paid flag.
 */
package com.garsalia.shell

data class Data(
    val shoppingRemaining: Int?,
    val steps: Int?,
    val budgetSpent: Double?,
    val budgetLimit: Double?,
    val currency: String?,
    val kpis: List<Kpi>,
    val paid: Boolean,
) {
    /**
     * The no-arg form leaves every nullable field null, with no KPIs and paid false.
     */
    constructor() : this(null, null, null, null, null, emptyList(), false)
}

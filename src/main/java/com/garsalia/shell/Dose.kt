package com.garsalia.shell

/**
 * A single scheduled dose of a medication order.
 *
 * Fields:
 * - [id] — id of the dose.
 * - [oid] — id of the parent order.
 * - [med] / [dosage] — medication label and amount.
 * - [hour] / [minute] — time of day of the dose.
 * - [days] — days on which the dose is scheduled.
 */
data class Dose(
    val id: Int,
    val oid: Int,
    val med: String,
    val dosage: String,
    val hour: Int,
    val minute: Int,
    val days: Set<Int>,
)

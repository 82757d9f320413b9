// Stand-in for the payment SDK's internal terminal-session Operation (com.stripe.stripeterminal is not on any
// registry). An operation is a unit of work the session runs.
package com.stripe.stripeterminal.internal.common.terminalsession

fun interface Operation {
    fun execute()
}

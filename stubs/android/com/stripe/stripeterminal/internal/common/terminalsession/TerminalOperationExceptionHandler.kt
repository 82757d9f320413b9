// Stand-in for the Stripe Terminal Android SDK (com.stripe:stripeterminal), which the Maven registry does not serve.
// The session's handler for an exception an operation fails with.
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.models.TerminalException

fun interface TerminalOperationExceptionHandler {
    fun handleException(t: TerminalException)
}

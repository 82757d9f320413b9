// Stand-in for the Stripe Terminal Android SDK (com.stripe:stripeterminal), which the Maven
// registry does not serve. Only the members the shell calls.
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.TerminalException

interface Callback {
    fun onSuccess()
    fun onFailure(e: TerminalException)
}

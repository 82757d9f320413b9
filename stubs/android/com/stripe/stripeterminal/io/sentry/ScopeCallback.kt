// Stand-in for Sentry as shaded inside the Stripe Terminal SDK (com.stripe.stripeterminal.io.sentry), which the
// Maven registry does not serve (the unshaded io.sentry package is a different one).
// A callback run with the current scope (configureScope).
package com.stripe.stripeterminal.io.sentry

fun interface ScopeCallback {
    fun run(scope: Scope)
}

// Stand-in for Sentry as shaded inside the Stripe Terminal SDK (com.stripe.stripeterminal.io.sentry), which the
// Maven registry does not serve (the unshaded io.sentry package is a different one).
// b(scope) and c(context, scope) are the R8 lambda bodies of startNewTrace: b runs c on the scope's propagation
// context, and c gives the scope a new propagation context.
package com.stripe.stripeterminal.io.sentry.util

import com.stripe.stripeterminal.io.sentry.PropagationContext
import com.stripe.stripeterminal.io.sentry.Scope

object TracingUtils {
    @JvmStatic
    fun b(scope: Scope) {
        c(scope.propagationContext, scope)
    }

    @JvmStatic
    fun c(propagationContext: PropagationContext, scope: Scope) {
        scope.propagationContext = PropagationContext()
    }
}

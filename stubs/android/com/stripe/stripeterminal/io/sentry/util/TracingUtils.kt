// Stand-in for Sentry as shaded inside the Stripe Terminal SDK (com.stripe.stripeterminal.io.sentry), which the
// Maven registry does not serve (the unshaded io.sentry package is a different one).
// c(context, scope) is the R8 lambda body of startNewTrace: the scope gets a new propagation context.
package com.stripe.stripeterminal.io.sentry.util

import com.stripe.stripeterminal.io.sentry.PropagationContext
import com.stripe.stripeterminal.io.sentry.Scope

object TracingUtils {
    @JvmStatic
    fun c(propagationContext: PropagationContext, scope: Scope) {
        scope.propagationContext = PropagationContext()
    }
}

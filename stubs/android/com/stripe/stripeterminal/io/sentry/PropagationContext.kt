// Stand-in for Sentry as shaded inside the Stripe Terminal SDK (com.stripe.stripeterminal.io.sentry), which the
// Maven registry does not serve (the unshaded io.sentry package is a different one).
// A trace's propagation context: a new one starts a new trace with fresh ids.
package com.stripe.stripeterminal.io.sentry

import java.util.UUID

open class PropagationContext {
    @JvmField val traceId: String = UUID.randomUUID().toString().replace("-", "")
    @JvmField val spanId: String = UUID.randomUUID().toString().replace("-", "").substring(0, 16)
}

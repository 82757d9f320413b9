// Stand-in for Sentry as shaded inside the Stripe Terminal SDK (com.stripe.stripeterminal.io.sentry), which the
// Maven registry does not serve (the unshaded io.sentry package is a different one).
// The scope: its propagation context and the transaction bound to it.
package com.stripe.stripeterminal.io.sentry

open class Scope {
    fun interface IWithPropagationContext {
        fun accept(propagationContext: PropagationContext)
    }

    fun interface IWithTransaction {
        fun accept(transaction: ITransaction?)
    }

    @JvmField var propagationContext: PropagationContext = PropagationContext()
    @JvmField var transaction: Any? = null

    fun clearTransaction() {
        transaction = null
    }
}

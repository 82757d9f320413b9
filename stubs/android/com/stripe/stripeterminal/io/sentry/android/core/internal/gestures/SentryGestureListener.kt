// Stand-in for Sentry as shaded inside the Stripe Terminal SDK (com.stripe.stripeterminal.io.sentry), which the
// Maven registry does not serve (the unshaded io.sentry package is a different one).
// The gesture listener that traces UI interactions. b(listener, scope) is the R8 lambda body of its
// clearScope: the scope drops its transaction when it is the listener's active one. d(listener, scope,
// transaction, current) is its applyScope lambda: the transaction is bound when the scope has none.
// a(transaction, scope, listener) and c(transaction, scope, listener) are the same two lambdas as they are
// handed the scope's transaction and the new one.
package com.stripe.stripeterminal.io.sentry.android.core.internal.gestures

import com.stripe.stripeterminal.io.sentry.ITransaction
import com.stripe.stripeterminal.io.sentry.Scope

open class SentryGestureListener {
    @JvmField var activeTransaction: Any? = null

    companion object {
        @JvmStatic
        fun b(listener: SentryGestureListener, scope: Scope) {
            if (scope.transaction === listener.activeTransaction) scope.clearTransaction()
        }

        @JvmStatic
        fun a(transaction: ITransaction?, scope: Scope, listener: SentryGestureListener) {
            if (transaction === listener.activeTransaction) scope.clearTransaction()
        }

        @JvmStatic
        fun c(transaction: ITransaction, scope: Scope, listener: SentryGestureListener) {
            d(listener, scope, transaction, scope.transaction as ITransaction?)
        }

        @JvmStatic
        fun d(listener: SentryGestureListener, scope: Scope, transaction: ITransaction?, current: ITransaction?) {
            if (current == null) scope.transaction = transaction
        }
    }
}

// Stand-in for the payment SDK's internal TerminalSession (not on any registry). a(session, op) is the R8
// lambda body that runs an operation queued on the session; b(session, e) is the body of its operation
// exception handler, which records the failure of the current operation.
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.models.TerminalException

open class TerminalSession {
    @JvmField var current: Operation? = null
    @JvmField var lastException: TerminalException? = null

    companion object {
        @JvmStatic
        fun a(session: TerminalSession, operation: Operation) {
            session.current = operation
            try {
                operation.execute()
            } finally {
                session.current = null
            }
        }

        @JvmStatic
        fun b(session: TerminalSession, e: TerminalException) {
            session.lastException = e
            session.current = null
        }
    }
}

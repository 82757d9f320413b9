// Stand-in for the payment SDK's internal TerminalSession (not on any registry). a(session, op) is the R8
// lambda body that runs an operation queued on the session.
package com.stripe.stripeterminal.internal.common.terminalsession

open class TerminalSession {
    @JvmField var current: Operation? = null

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
    }
}

// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. Chooses the logger factory in use (the given default when nothing else is set).
package com.stripe.logging.terminal.log

import com.stripe.jvmcore.logging.terminal.log.DefaultLoggerFactory
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory

open class LoggerFactoryProvider(var override: LoggerFactory? = null) {
    fun get(default: DefaultLoggerFactory): LoggerFactory = override ?: default
}

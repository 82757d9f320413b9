// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. Makes a logger for a class; DefaultLoggerFactory writes to the old application-trace logger.
package com.stripe.jvmcore.logging.terminal.log

import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.logwriter.LogWriter
import kotlin.reflect.KClass

interface LoggerFactory {
    fun create(kClass: KClass<*>): SimpleLogger<ApplicationTrace, ApplicationTraceResult>
}

open class DefaultLoggerFactory(
    val logWriter: LogWriter,
    val fallback: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : LoggerFactory {
    override fun create(kClass: KClass<*>): SimpleLogger<ApplicationTrace, ApplicationTraceResult> =
        SimpleLogger(kClass.java.simpleName)
}

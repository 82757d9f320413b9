// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The Dagger module behind EventLoggerModule_ProvideCompositeBatchDispatcherFactory: log events go to
// the client-logger dispatcher when its flag is on, else to the gator one.
package com.stripe.jvmcore.logging.dagger

import com.stripe.jvmcore.batchdispatcher.BatchDispatcher
import com.stripe.jvmcore.batchdispatcher.Collector
import com.stripe.jvmcore.batchdispatcher.Dispatcher
import com.stripe.jvmcore.batchdispatcher.Scheduler
import com.stripe.jvmcore.logging.ObservabilityFeatureFlags
import com.stripe.logwriter.LogWriter
import com.stripe.proto.api.gator.LogEvent
import dagger.Module
import javax.inject.Qualifier

@Module
internal class EventLoggerModule {
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class WireEventLogger

    fun provideCompositeBatchDispatcher(
        collector: Collector<LogEvent>,
        gator: Dispatcher<LogEvent>,
        clientLogger: Dispatcher<LogEvent>,
        scheduler: Scheduler,
        observabilityFeatureFlags: ObservabilityFeatureFlags,
        logWriter: LogWriter,
    ): BatchDispatcher<LogEvent> {
        val useClientLogger = observabilityFeatureFlags.enableClientLoggerDispatcher
        logWriter.d("EventLoggerModule", "log events go to " + if (useClientLogger) "client logger" else "gator")
        return BatchDispatcher(collector, if (useClientLogger) clientLogger else gator, scheduler)
    }
}

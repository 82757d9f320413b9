// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The Dagger module whose generated factories are in src/main (ObservabilityDataModule_*Factory);
// only the methods they call.
package com.stripe.jvmcore.clientlogger.dagger

import com.stripe.jvmcore.batchdispatcher.BatchDispatcher
import com.stripe.jvmcore.batchdispatcher.Collector
import com.stripe.jvmcore.batchdispatcher.Dispatcher
import com.stripe.jvmcore.batchdispatcher.QueueCollector
import com.stripe.jvmcore.batchdispatcher.Scheduler
import com.stripe.jvmcore.clientlogger.observabilitydata.ClientLoggerObservabilityDataDispatcher
import com.stripe.loggingmodels.LoggerExceptionListener
import com.stripe.logwriter.LogWriter
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import dagger.Lazy
import dagger.Module
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

@Module
internal class ObservabilityDataModule {
    fun provideBatchDispatcher(
        logWriter: LogWriter,
        collector: Collector<ObservabilityData>,
        dispatcher: Dispatcher<ObservabilityData>,
        scheduler: Scheduler,
    ): BatchDispatcher<ObservabilityData> = BatchDispatcher(collector, dispatcher, scheduler)

    fun provideClientLoggerObservabilityDataCollector(
        logWriter: LogWriter,
        filesDir: Lazy<File>,
        loggerExceptionListener: LoggerExceptionListener,
        monitorLogSystem: MonitorLogSystem,
    ): Collector<ObservabilityData> = QueueCollector()

    fun providesClientLoggerObservabilityDataDispatcher(
        api: Lazy<ClientLoggerApi>,
        io: CoroutineDispatcher,
        isNetworkAvailable: Provider<Boolean>,
        monitorLogSystem: MonitorLogSystem,
    ): Dispatcher<ObservabilityData> = ClientLoggerObservabilityDataDispatcher(io, api, isNetworkAvailable, monitorLogSystem)
}

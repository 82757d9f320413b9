/*
 * Builds the client-logger BatchDispatcher for ObservabilityData by taking a LogWriter, collector,
 * dispatcher and scheduler from their providers and handing them to ObservabilityDataModule. The
 * static create method only stores the providers in a new factory, and nothing is built until
 * get() is called. get() resolves all four providers on every call and delegates to the static
 * provideBatchDispatcher, which rejects a null result. The singleton scope and the ClientLogger
 * qualifier exist here only as annotation metadata, and the factory keeps no instance between
 * calls.
 */
package com.stripe.jvmcore.clientlogger.dagger;

import com.stripe.jvmcore.batchdispatcher.BatchDispatcher;
import com.stripe.jvmcore.batchdispatcher.Collector;
import com.stripe.jvmcore.batchdispatcher.Dispatcher;
import com.stripe.jvmcore.batchdispatcher.Scheduler;
import com.stripe.logwriter.LogWriter;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.jvmcore.dagger.ClientLogger")
@DaggerGenerated
public final class ObservabilityDataModule_ProvideBatchDispatcherFactory implements Factory<BatchDispatcher<ObservabilityData>> {
  /**
   * Module whose provideBatchDispatcher method does the actual construction; it is held so that
   * every get() call can delegate to it.
   */
  private final ObservabilityDataModule module;

  private final Provider<LogWriter> logWriterProvider;

  private final Provider<Collector<ObservabilityData>> collectorProvider;

  private final Provider<Dispatcher<ObservabilityData>> dispatcherProvider;

  private final Provider<Scheduler> schedulerProvider;

  public ObservabilityDataModule_ProvideBatchDispatcherFactory(ObservabilityDataModule module,
      Provider<LogWriter> logWriterProvider,
      Provider<Collector<ObservabilityData>> collectorProvider,
      Provider<Dispatcher<ObservabilityData>> dispatcherProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.logWriterProvider = logWriterProvider;
    this.collectorProvider = collectorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BatchDispatcher<ObservabilityData> get() {
    // Java evaluates the four provider calls left to right before the module runs, so a provider
    // that throws stops construction before the module method is reached.
    return provideBatchDispatcher(module, logWriterProvider.get(), collectorProvider.get(), dispatcherProvider.get(), schedulerProvider.get());
  }

  public static ObservabilityDataModule_ProvideBatchDispatcherFactory create(
      ObservabilityDataModule module, Provider<LogWriter> logWriterProvider,
      Provider<Collector<ObservabilityData>> collectorProvider,
      Provider<Dispatcher<ObservabilityData>> dispatcherProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ObservabilityDataModule_ProvideBatchDispatcherFactory(module, logWriterProvider, collectorProvider, dispatcherProvider, schedulerProvider);
  }

  public static BatchDispatcher<ObservabilityData> provideBatchDispatcher(
      ObservabilityDataModule instance, LogWriter logWriter,
      Collector<ObservabilityData> clientLoggerObservabilityDataCollector,
      Dispatcher<ObservabilityData> clientLoggerObservabilityDataDispatcher,
      Scheduler scheduler) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers of get() or of this helper never receive a null BatchDispatcher.
    return Preconditions.checkNotNullFromProvides(instance.provideBatchDispatcher(logWriter, clientLoggerObservabilityDataCollector, clientLoggerObservabilityDataDispatcher, scheduler));
  }
}

/*
 * Assembles the composite BatchDispatcher of LogEvent from a collector, two LogEvent dispatchers,
 * a scheduler, observability feature flags and a LogWriter. It delegates construction to the
 * EventLoggerModule instance it holds. Control goes from get(), which resolves all six providers,
 * to the static helper, which calls the module and rejects a null result. How the two dispatchers
 * are combined is decided inside the module method, not here.
 */
package com.stripe.jvmcore.logging.dagger;

import com.stripe.jvmcore.batchdispatcher.BatchDispatcher;
import com.stripe.jvmcore.batchdispatcher.Collector;
import com.stripe.jvmcore.batchdispatcher.Dispatcher;
import com.stripe.jvmcore.batchdispatcher.Scheduler;
import com.stripe.jvmcore.logging.ObservabilityFeatureFlags;
import com.stripe.logwriter.LogWriter;
import com.stripe.proto.api.gator.LogEvent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * These qualifiers belong to the injected bindings. Gator and ClientLogger tell apart the two
 * Dispatcher providers, which share exactly the same type.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.stripe.jvmcore.logging.dagger.EventLoggerModule.WireEventLogger",
    "com.stripe.jvmcore.dagger.Gator",
    "com.stripe.jvmcore.dagger.ClientLogger"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventLoggerModule_ProvideCompositeBatchDispatcherFactory implements Factory<BatchDispatcher<LogEvent>> {
  private final EventLoggerModule module;

  private final Provider<Collector<LogEvent>> collectorProvider;

  // gatorProvider and clientLoggerProvider have identical types, so the compiler cannot catch them
  // being swapped in the constructor, in create or in the module call. Keep their positions
  // aligned everywhere.
  private final Provider<Dispatcher<LogEvent>> gatorProvider;

  private final Provider<Dispatcher<LogEvent>> clientLoggerProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<ObservabilityFeatureFlags> observabilityFeatureFlagsProvider;

  private final Provider<LogWriter> logWriterProvider;

  // Arguments are stored as given with no null checks, so a missing provider only shows up when
  // get() dereferences it.
  public EventLoggerModule_ProvideCompositeBatchDispatcherFactory(EventLoggerModule module,
      Provider<Collector<LogEvent>> collectorProvider, Provider<Dispatcher<LogEvent>> gatorProvider,
      Provider<Dispatcher<LogEvent>> clientLoggerProvider, Provider<Scheduler> schedulerProvider,
      Provider<ObservabilityFeatureFlags> observabilityFeatureFlagsProvider,
      Provider<LogWriter> logWriterProvider) {
    this.module = module;
    this.collectorProvider = collectorProvider;
    this.gatorProvider = gatorProvider;
    this.clientLoggerProvider = clientLoggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.observabilityFeatureFlagsProvider = observabilityFeatureFlagsProvider;
    this.logWriterProvider = logWriterProvider;
  }

  @Override
  public BatchDispatcher<LogEvent> get() {
    // All six providers are asked for a value on every call, so each one may build new objects
    // each time unless its own binding is scoped.
    return provideCompositeBatchDispatcher(module, collectorProvider.get(), gatorProvider.get(), clientLoggerProvider.get(), schedulerProvider.get(), observabilityFeatureFlagsProvider.get(), logWriterProvider.get());
  }

  public static EventLoggerModule_ProvideCompositeBatchDispatcherFactory create(
      EventLoggerModule module, Provider<Collector<LogEvent>> collectorProvider,
      Provider<Dispatcher<LogEvent>> gatorProvider,
      Provider<Dispatcher<LogEvent>> clientLoggerProvider, Provider<Scheduler> schedulerProvider,
      Provider<ObservabilityFeatureFlags> observabilityFeatureFlagsProvider,
      Provider<LogWriter> logWriterProvider) {
    return new EventLoggerModule_ProvideCompositeBatchDispatcherFactory(module, collectorProvider, gatorProvider, clientLoggerProvider, schedulerProvider, observabilityFeatureFlagsProvider, logWriterProvider);
  }

  public static BatchDispatcher<LogEvent> provideCompositeBatchDispatcher(EventLoggerModule instance,
      Collector<LogEvent> collector, Dispatcher<LogEvent> gator,
      Dispatcher<LogEvent> clientLogger, Scheduler scheduler,
      ObservabilityFeatureFlags observabilityFeatureFlags, LogWriter logWriter) {
    // Throws if the module returns null, so consumers never receive a null dispatcher.
    return Preconditions.checkNotNullFromProvides(instance.provideCompositeBatchDispatcher(collector, gator, clientLogger, scheduler, observabilityFeatureFlags, logWriter));
  }
}

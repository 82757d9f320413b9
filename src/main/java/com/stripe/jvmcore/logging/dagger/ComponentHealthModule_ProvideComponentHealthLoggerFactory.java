/*
 * Builds the ComponentHealthLogger from four resolved dependencies: a CoroutineScope, a
 * CoroutineDispatcher, a Clock and a BatchDispatcher of ProxyEventPb. It passes them to a
 * ComponentHealthModule instance held by the factory. Unlike the factories that call a static
 * module object, this one must be given the module at construction. get() forwards that module
 * together with the freshly resolved values to the static helper.
 */
package com.stripe.jvmcore.logging.dagger;

import com.stripe.jvmcore.batchdispatcher.BatchDispatcher;
import com.stripe.loggingmodels.ComponentHealthLogger;
import com.stripe.proto.api.gator.ProxyEventPb;
import com.stripe.time.Clock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Records the qualifiers on the bindings this factory depends on, so the coroutine scope and
 * dispatcher come from qualified bindings rather than from any plain CoroutineScope or
 * CoroutineDispatcher binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.stripe.jvmcore.dagger.AppScope",
    "com.stripe.jvmcore.dagger.IO"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ComponentHealthModule_ProvideComponentHealthLoggerFactory implements Factory<ComponentHealthLogger> {
  // Needed because provideComponentHealthLogger is an instance method. It is not null-checked
  // here, so a null module fails only when get() runs.
  private final ComponentHealthModule module;

  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<BatchDispatcher<ProxyEventPb>> batchDispatcherProvider;

  public ComponentHealthModule_ProvideComponentHealthLoggerFactory(ComponentHealthModule module,
      Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider, Provider<Clock> clockProvider,
      Provider<BatchDispatcher<ProxyEventPb>> batchDispatcherProvider) {
    this.module = module;
    this.appScopeProvider = appScopeProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.clockProvider = clockProvider;
    this.batchDispatcherProvider = batchDispatcherProvider;
  }

  @Override
  public ComponentHealthLogger get() {
    // Providers are resolved in parameter order on every call. The static helper passes them
    // positionally, so this order must match the module method's signature.
    return provideComponentHealthLogger(module, appScopeProvider.get(), coroutineDispatcherProvider.get(), clockProvider.get(), batchDispatcherProvider.get());
  }

  public static ComponentHealthModule_ProvideComponentHealthLoggerFactory create(
      ComponentHealthModule module, Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider, Provider<Clock> clockProvider,
      Provider<BatchDispatcher<ProxyEventPb>> batchDispatcherProvider) {
    return new ComponentHealthModule_ProvideComponentHealthLoggerFactory(module, appScopeProvider, coroutineDispatcherProvider, clockProvider, batchDispatcherProvider);
  }

  public static ComponentHealthLogger provideComponentHealthLogger(ComponentHealthModule instance,
      CoroutineScope appScope, CoroutineDispatcher coroutineDispatcher, Clock clock,
      BatchDispatcher<ProxyEventPb> batchDispatcher) {
    // A null result from the module throws at this point instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideComponentHealthLogger(appScope, coroutineDispatcher, clock, batchDispatcher));
  }
}

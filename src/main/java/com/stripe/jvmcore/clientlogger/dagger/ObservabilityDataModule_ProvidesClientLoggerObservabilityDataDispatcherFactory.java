/*
 * Supplies the client-logger Dispatcher that sends ObservabilityData, which
 * ObservabilityDataModule builds from a ClientLoggerApi, an IO CoroutineDispatcher, a
 * network-availability check and a MonitorLogSystem. get() resolves the IO dispatcher and the
 * monitor at once, wraps the API provider in a caching Lazy, and passes the network provider
 * through unresolved. The static helper delegates to the module and turns a null result into an
 * exception. create only stores the providers.
 */
package com.stripe.jvmcore.clientlogger.dagger;

import com.stripe.jvmcore.batchdispatcher.Dispatcher;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.stripe.jvmcore.dagger.ClientLogger",
    "com.stripe.jvmcore.dagger.IO",
    "com.stripe.jvmcore.dagger.IsNetworkAvailable"
})
@DaggerGenerated
public final class ObservabilityDataModule_ProvidesClientLoggerObservabilityDataDispatcherFactory implements Factory<Dispatcher<ObservabilityData>> {
  private final ObservabilityDataModule module;

  private final Provider<ClientLoggerApi> apiProvider;

  private final Provider<CoroutineDispatcher> ioProvider;

  // Kept as a Provider and forwarded as is, not resolved, so the dispatcher can ask for the
  // network state each time it needs it rather than getting one value fixed at construction.
  private final Provider<Boolean> isNetworkAvailableProvider;

  private final Provider<MonitorLogSystem> monitorLogSystemProvider;

  public ObservabilityDataModule_ProvidesClientLoggerObservabilityDataDispatcherFactory(
      ObservabilityDataModule module, Provider<ClientLoggerApi> apiProvider,
      Provider<CoroutineDispatcher> ioProvider, Provider<Boolean> isNetworkAvailableProvider,
      Provider<MonitorLogSystem> monitorLogSystemProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.ioProvider = ioProvider;
    this.isNetworkAvailableProvider = isNetworkAvailableProvider;
    this.monitorLogSystemProvider = monitorLogSystemProvider;
  }

  @Override
  public Dispatcher<ObservabilityData> get() {
    // The API is wrapped with DoubleCheck.lazy, so its provider is called only on first use and
    // that Dispatcher reuses the result. The IO dispatcher and monitor providers run now, left to
    // right.
    return providesClientLoggerObservabilityDataDispatcher(module, DoubleCheck.lazy(apiProvider), ioProvider.get(), isNetworkAvailableProvider, monitorLogSystemProvider.get());
  }

  public static ObservabilityDataModule_ProvidesClientLoggerObservabilityDataDispatcherFactory create(
      ObservabilityDataModule module, Provider<ClientLoggerApi> apiProvider,
      Provider<CoroutineDispatcher> ioProvider, Provider<Boolean> isNetworkAvailableProvider,
      Provider<MonitorLogSystem> monitorLogSystemProvider) {
    return new ObservabilityDataModule_ProvidesClientLoggerObservabilityDataDispatcherFactory(module, apiProvider, ioProvider, isNetworkAvailableProvider, monitorLogSystemProvider);
  }

  public static Dispatcher<ObservabilityData> providesClientLoggerObservabilityDataDispatcher(
      ObservabilityDataModule instance, Lazy<ClientLoggerApi> api, CoroutineDispatcher io,
      Provider<Boolean> isNetworkAvailable, MonitorLogSystem monitorLogSystem) {
    // NullPointerException is thrown if the module returns null, so a Dispatcher handed out is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.providesClientLoggerObservabilityDataDispatcher(api, io, isNetworkAvailable, monitorLogSystem));
  }
}

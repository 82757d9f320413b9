/*
 * Supplies the client-logger Dispatcher for LogEvent by calling
 * providesClientLoggerSchemaEventDispatcher on SchemaEventDispatcherModule.INSTANCE with a
 * ClientLoggerApi, an IO CoroutineDispatcher, a network-availability check and a LogWriter. Unlike
 * the observability factories, it holds no module field, and it resolves the API at once rather
 * than through a Lazy. get() resolves every provider except the network one, which it forwards
 * unresolved.
 */
package com.stripe.jvmcore.clientlogger.dagger;

import com.stripe.jvmcore.batchdispatcher.Dispatcher;
import com.stripe.logwriter.LogWriter;
import com.stripe.proto.api.gator.LogEvent;
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi;

import dagger.internal.DaggerGenerated;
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
public final class SchemaEventDispatcherModule_ProvidesClientLoggerSchemaEventDispatcherFactory implements Factory<Dispatcher<LogEvent>> {
  private final Provider<ClientLoggerApi> apiProvider;

  private final Provider<CoroutineDispatcher> ioProvider;

  // Forwarded as a Provider, so the dispatcher reads the network state when it chooses, not once
  // when get() runs.
  private final Provider<Boolean> isNetworkAvailableProvider;

  private final Provider<LogWriter> logWriterProvider;

  public SchemaEventDispatcherModule_ProvidesClientLoggerSchemaEventDispatcherFactory(
      Provider<ClientLoggerApi> apiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<Boolean> isNetworkAvailableProvider, Provider<LogWriter> logWriterProvider) {
    this.apiProvider = apiProvider;
    this.ioProvider = ioProvider;
    this.isNetworkAvailableProvider = isNetworkAvailableProvider;
    this.logWriterProvider = logWriterProvider;
  }

  @Override
  public Dispatcher<LogEvent> get() {
    // Each call resolves the API, IO dispatcher and writer providers left to right before the
    // module runs, so a provider that throws stops construction.
    return providesClientLoggerSchemaEventDispatcher(apiProvider.get(), ioProvider.get(), isNetworkAvailableProvider, logWriterProvider.get());
  }

  public static SchemaEventDispatcherModule_ProvidesClientLoggerSchemaEventDispatcherFactory create(
      Provider<ClientLoggerApi> apiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<Boolean> isNetworkAvailableProvider, Provider<LogWriter> logWriterProvider) {
    return new SchemaEventDispatcherModule_ProvidesClientLoggerSchemaEventDispatcherFactory(apiProvider, ioProvider, isNetworkAvailableProvider, logWriterProvider);
  }

  public static Dispatcher<LogEvent> providesClientLoggerSchemaEventDispatcher(
      ClientLoggerApi api, CoroutineDispatcher io, Provider<Boolean> isNetworkAvailable,
      LogWriter logWriter) {
    // The module is reached through its static INSTANCE, which is why neither create nor the
    // constructor takes a module argument. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(SchemaEventDispatcherModule.INSTANCE.providesClientLoggerSchemaEventDispatcher(api, io, isNetworkAvailable, logWriter));
  }
}

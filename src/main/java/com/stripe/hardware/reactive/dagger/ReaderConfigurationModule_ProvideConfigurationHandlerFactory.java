/*
 * Dagger factory for the reader's ConfigurationHandler. It keeps eight providers, one for each
 * dependency. On every get it reads all of them and passes the values to
 * ReaderConfigurationModule's provide method, which builds the handler. The qualifier metadata
 * shows that one dependency carries the IO qualifier. Singleton scope appears here only as
 * metadata, so caching the handler is left to the component that wraps this factory.
 */
package com.stripe.hardware.reactive.dagger;

import com.stripe.core.hardware.reactive.emv.ConfigurationHandler;
import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener;
import com.stripe.core.hardware.updates.ReaderConfigurationUpdateController;
import com.stripe.device.DeviceInfoRepository;
import com.stripe.hardware.emv.DomesticDebitAidsParser;
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory;
import com.stripe.jvmcore.storage.SharedPrefs;
import com.stripe.restclient.CoreTransactionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * These annotations only describe the binding for Dagger's tooling. The class itself neither
 * caches results nor applies qualifiers.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({ "com.stripe.jvmcore.dagger.IO" })
@DaggerGenerated
public final class ReaderConfigurationModule_ProvideConfigurationHandlerFactory implements Factory<ConfigurationHandler> {
  // Providers are kept instead of resolved values, so each dependency is looked up at get time and
  // not when the factory is constructed.
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<ReaderConfigurationUpdateController> configurationUpdateControllerProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  private final Provider<ReactiveConfigurationListener> configListenerProvider;

  private final Provider<CoreTransactionRepository> transactionRepositoryProvider;

  private final Provider<DomesticDebitAidsParser> domesticDebitAidsParserProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  // Each provider goes into its matching field. get relies on this pairing to pass values in the
  // order that provideConfigurationHandler declares.
  public ReaderConfigurationModule_ProvideConfigurationHandlerFactory(
      Provider<Scheduler> schedulerProvider,
      Provider<ReaderConfigurationUpdateController> configurationUpdateControllerProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<SharedPrefs> sharedPrefsProvider,
      Provider<ReactiveConfigurationListener> configListenerProvider,
      Provider<CoreTransactionRepository> transactionRepositoryProvider,
      Provider<DomesticDebitAidsParser> domesticDebitAidsParserProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.configurationUpdateControllerProvider = configurationUpdateControllerProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.configListenerProvider = configListenerProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.domesticDebitAidsParserProvider = domesticDebitAidsParserProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public ConfigurationHandler get() {
    // Every call pulls values from all eight providers and builds through the module. Without
    // scoping in the enclosing component, two calls could therefore produce two handlers.
    return provideConfigurationHandler(schedulerProvider.get(), configurationUpdateControllerProvider.get(), deviceInfoRepositoryProvider.get(), sharedPrefsProvider.get(), configListenerProvider.get(), transactionRepositoryProvider.get(), domesticDebitAidsParserProvider.get(), loggerFactoryProvider.get());
  }

  // Static factory method used in place of the constructor. It takes the same eight providers in
  // the same order.
  public static ReaderConfigurationModule_ProvideConfigurationHandlerFactory create(
      Provider<Scheduler> schedulerProvider,
      Provider<ReaderConfigurationUpdateController> configurationUpdateControllerProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<SharedPrefs> sharedPrefsProvider,
      Provider<ReactiveConfigurationListener> configListenerProvider,
      Provider<CoreTransactionRepository> transactionRepositoryProvider,
      Provider<DomesticDebitAidsParser> domesticDebitAidsParserProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new ReaderConfigurationModule_ProvideConfigurationHandlerFactory(schedulerProvider, configurationUpdateControllerProvider, deviceInfoRepositoryProvider, sharedPrefsProvider, configListenerProvider, transactionRepositoryProvider, domesticDebitAidsParserProvider, loggerFactoryProvider);
  }

  // Static entry point that bypasses providers, so callers pass already-resolved dependencies in
  // exactly this parameter order.
  public static ConfigurationHandler provideConfigurationHandler(Scheduler scheduler,
      ReaderConfigurationUpdateController configurationUpdateController,
      DeviceInfoRepository deviceInfoRepository, SharedPrefs sharedPrefs,
      ReactiveConfigurationListener configListener,
      CoreTransactionRepository transactionRepository,
      DomesticDebitAidsParser domesticDebitAidsParser, LoggerFactory loggerFactory) {
    // Delegates to the module's shared INSTANCE and throws if that returns null, so a null handler
    // is never injected.
    return Preconditions.checkNotNullFromProvides(ReaderConfigurationModule.INSTANCE.provideConfigurationHandler(scheduler, configurationUpdateController, deviceInfoRepository, sharedPrefs, configListener, transactionRepository, domesticDebitAidsParser, loggerFactory));
  }
}

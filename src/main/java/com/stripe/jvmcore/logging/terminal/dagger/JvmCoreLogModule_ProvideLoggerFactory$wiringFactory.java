/*
 * Produces the LoggerFactory bound for injection by combining a DefaultLoggerFactory with a
 * LoggerFactoryProvider through the JvmCoreLogModule singleton object. Its DefaultLoggerFactory
 * input is the type that the neighbouring DefaultLoggerFactory factory builds.
 */
package com.stripe.jvmcore.logging.terminal.dagger;

import com.stripe.jvmcore.logging.terminal.log.DefaultLoggerFactory;
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory;
import com.stripe.logging.terminal.log.LoggerFactoryProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JvmCoreLogModule_ProvideLoggerFactory$wiringFactory implements Factory<LoggerFactory> {
  private final Provider<DefaultLoggerFactory> defaultLoggerFactoryProvider;

  // Despite its name, this field is a Provider of a LoggerFactoryProvider, so get() calls it once
  // to obtain the LoggerFactoryProvider object itself.
  private final Provider<LoggerFactoryProvider> loggerFactoryProvider;

  public JvmCoreLogModule_ProvideLoggerFactory$wiringFactory(
      Provider<DefaultLoggerFactory> defaultLoggerFactoryProvider,
      Provider<LoggerFactoryProvider> loggerFactoryProvider) {
    this.defaultLoggerFactoryProvider = defaultLoggerFactoryProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public LoggerFactory get() {
    // Both inputs are resolved again on each call, and this class keeps no result between calls.
    return provideLoggerFactory$wiring(defaultLoggerFactoryProvider.get(), loggerFactoryProvider.get());
  }

  public static JvmCoreLogModule_ProvideLoggerFactory$wiringFactory create(
      Provider<DefaultLoggerFactory> defaultLoggerFactoryProvider,
      Provider<LoggerFactoryProvider> loggerFactoryProvider) {
    return new JvmCoreLogModule_ProvideLoggerFactory$wiringFactory(defaultLoggerFactoryProvider, loggerFactoryProvider);
  }

  public static LoggerFactory provideLoggerFactory$wiring(DefaultLoggerFactory defaultLoggerFactory,
      LoggerFactoryProvider loggerFactoryProvider) {
    // A null from the module method throws here, so callers never see a null LoggerFactory.
    return Preconditions.checkNotNullFromProvides(JvmCoreLogModule.INSTANCE.provideLoggerFactory$wiring(defaultLoggerFactory, loggerFactoryProvider));
  }
}

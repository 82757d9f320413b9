/*
 * Stateless Dagger factory for the ReactiveConfigurationListener binding. It takes no
 * dependencies, so one shared instance answers every create call, and each get delegates to the
 * module's provide method.
 */
package com.stripe.hardware.reactive.dagger;

import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReaderConfigurationModule_ProvideReactiveConfigurationListener$wiringFactory implements Factory<ReactiveConfigurationListener> {
  @Override
  public ReactiveConfigurationListener get() {
    return provideReactiveConfigurationListener$wiring();
  }

  public static ReaderConfigurationModule_ProvideReactiveConfigurationListener$wiringFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static ReactiveConfigurationListener provideReactiveConfigurationListener$wiring(
      ) {
    // Throws if the module returns null. Whether the listener itself is shared depends on the
    // Singleton scope in the metadata, not on this method.
    return Preconditions.checkNotNullFromProvides(ReaderConfigurationModule.INSTANCE.provideReactiveConfigurationListener$wiring());
  }

  /**
   * This holder class delays building the shared factory until create first references it.
   */
  public static final class InstanceHolder {
    private static final ReaderConfigurationModule_ProvideReactiveConfigurationListener$wiringFactory INSTANCE = new ReaderConfigurationModule_ProvideReactiveConfigurationListener$wiringFactory();

    private InstanceHolder() {
    }
  }
}

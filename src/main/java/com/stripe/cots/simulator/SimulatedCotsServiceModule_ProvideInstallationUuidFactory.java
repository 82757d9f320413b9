/*
 * Dagger factory for the installation UUID string. It holds no state, so the one instance in
 * InstanceHolder serves every create call.
 */
package com.stripe.cots.simulator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.jvmcore.dagger.InstallationUuid")
@DaggerGenerated
public final class SimulatedCotsServiceModule_ProvideInstallationUuidFactory implements Factory<String> {
  @Override
  public String get() {
    return provideInstallationUuid();
  }

  public static SimulatedCotsServiceModule_ProvideInstallationUuidFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideInstallationUuid() {
    // Each call here makes a new random UUID. Keeping a single value relies on the Singleton scope
    // recorded in the metadata.
    return Preconditions.checkNotNullFromProvides(SimulatedCotsServiceModule.INSTANCE.provideInstallationUuid());
  }

  /**
   * The nested holder delays building the shared factory until create first touches it, through
   * lazy class initialization.
   */
  public static final class InstanceHolder {
    static final SimulatedCotsServiceModule_ProvideInstallationUuidFactory INSTANCE = new SimulatedCotsServiceModule_ProvideInstallationUuidFactory();

    private InstanceHolder() {
    }
  }
}

/*
 * Dagger factory that builds a CotsRequestHandler on demand. It reads a context and an
 * InstallationUuid-qualified string from its two providers and delegates to the module's shared
 * INSTANCE. Instances come from create, and the public static provide method lets callers pass
 * already-resolved values directly.
 */
package com.stripe.cots.simulator;

import android.content.Context;

import com.stripe.cots.aidlservice.CotsRequestHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({ "com.stripe.jvmcore.dagger.InstallationUuid" })
@DaggerGenerated
public final class SimulatedCotsServiceModule_ProvideCotsServiceRequestHandlerFactory implements Factory<CotsRequestHandler> {
  // Providers are stored instead of values, so the context and UUID are resolved at each get call
  // rather than when the factory is built.
  private final Provider<Context> contextProvider;

  private final Provider<String> uuidProvider;

  public SimulatedCotsServiceModule_ProvideCotsServiceRequestHandlerFactory(
      Provider<Context> contextProvider, Provider<String> uuidProvider) {
    this.contextProvider = contextProvider;
    this.uuidProvider = uuidProvider;
  }

  @Override
  public CotsRequestHandler get() {
    // Each get reads both providers again and builds a separate handler object through the module.
    return provideCotsServiceRequestHandler(contextProvider.get(), uuidProvider.get());
  }

  public static SimulatedCotsServiceModule_ProvideCotsServiceRequestHandlerFactory create(
      Provider<Context> contextProvider, Provider<String> uuidProvider) {
    return new SimulatedCotsServiceModule_ProvideCotsServiceRequestHandlerFactory(contextProvider, uuidProvider);
  }

  public static CotsRequestHandler provideCotsServiceRequestHandler(Context context, String uuid) {
    // checkNotNullFromProvides throws if the module returns null, which enforces the module's
    // NotNull contract when injection happens.
    return Preconditions.checkNotNullFromProvides(SimulatedCotsServiceModule.INSTANCE.provideCotsServiceRequestHandler(context, uuid));
  }
}

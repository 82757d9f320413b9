/*
 * Dagger module that supplies a simulated COTS request handler, built from the Android context and
 * an installation UUID that this module also provides.
 */
package com.stripe.cots.simulator;

import android.content.Context;

import com.stripe.cots.aidlservice.CotsRequestHandler;
import com.stripe.jvmcore.dagger.InstallationUuid;

import dagger.Module;
import dagger.Provides;

import java.util.UUID;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Module
public final class SimulatedCotsServiceModule {
  public static final @NotNull SimulatedCotsServiceModule INSTANCE = new SimulatedCotsServiceModule();

  // Should not create instances of this. Only expose provider methods.
  private SimulatedCotsServiceModule() {
  }

  @Provides
  @NotNull
  public final CotsRequestHandler provideCotsServiceRequestHandler(@NotNull Context context, @InstallationUuid @NotNull String uuid) {
    // This binding is not scoped, so each request for a CotsRequestHandler builds a new handler
    // object.
    return new SimulatedCotsServiceRequestHandler(context, uuid);
  }

  /**
   * Singleton scope makes the component call this once and reuse the random UUID, so every handler
   * it builds gets the same installation id.
   */
  @InstallationUuid
  @Provides
  @Singleton
  @NotNull
  public final String provideInstallationUuid() {
    return UUID.randomUUID().toString();
  }
}

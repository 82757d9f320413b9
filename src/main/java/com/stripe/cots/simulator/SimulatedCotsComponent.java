/*
 * Dagger singleton component that builds a CotsService from its listed modules, including the
 * simulated service module.
 */
package com.stripe.cots.simulator;

import com.stripe.cots.aidlservice.CotsService;

import dagger.Component;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Singleton
@Component(
  modules = {
    Object.class,
    Object.class,
    Object.class,
    SimulatedCotsServiceModule.class
  }
)
public interface SimulatedCotsComponent {
  @NotNull
  CotsService cotsService();
}

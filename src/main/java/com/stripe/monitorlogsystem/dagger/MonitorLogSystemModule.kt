package com.stripe.monitorlogsystem.dagger

import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.MonitorLogSystemFactory
import com.stripe.time.Clock

import dagger.Module
import dagger.Provides

/**
 * Dagger module for providing a MonitorLogSystem instance.
 *
 * This module provides a MonitorLogSystem using the factory passed as a parameter.
 */
@Module
class MonitorLogSystemModule(
  private val factory: MonitorLogSystemFactory
) {
  /**
   * Each request calls the factory again, because there is no scope annotation here.
   */
  @Provides
  fun provideMonitorLogSystem(clock: Clock): MonitorLogSystem {
    return factory.create(clock)
  }
}

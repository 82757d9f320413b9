/*
 * Supplies log dependencies by pulling in JvmCoreLogModule and adding a scheduled executor.
 */
package com.stripe.core.stripeterminal.log.dagger

import com.stripe.jvmcore.logging.terminal.dagger.JvmCoreLogModule

import dagger.Module
import dagger.Provides

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * Module used in order to provide log related dependencies
 */
@Module(includes = [JvmCoreLogModule::class])
object CommonAndroidLogModule {
    @Provides
    fun provideScheduledExecutorService(): ScheduledExecutorService {
        // This binding is unscoped, so each injection point gets its own new single-thread
        // executor.
        return Executors.newSingleThreadScheduledExecutor()
    }
}

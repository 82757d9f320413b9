/*
 * Dagger wiring for payment method specs. Any request for PaymentMethodSpecsRepository receives
 * the injected EmbeddedPaymentMethodSpecsRepository. A single @Singleton PaymentMethodSpecsLoader
 * is built from the app-wide coroutine scope, the IO dispatcher, the content resolver and a logger
 * created for the loader's class.
 */
package com.stripe.core.lpmuiplatform.dagger

import android.content.ContentResolver

import com.stripe.core.lpmuiplatform.EmbeddedPaymentMethodSpecsRepository
import com.stripe.core.lpmuiplatform.PaymentMethodSpecsLoader
import com.stripe.core.lpmuiplatform.PaymentMethodSpecsRepository
import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.dagger.IO
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@Module
abstract class PaymentMethodSpecsModule {
    @Binds
    internal abstract fun bindPaymentMethodSpecsRepository(
        embeddedPaymentMethodSpecsRepository: EmbeddedPaymentMethodSpecsRepository
    ): PaymentMethodSpecsRepository

    @Module
    companion object {
        @Singleton
        @Provides
        internal fun providePaymentMethodSpecsLoader(
            @AppScope appScope: CoroutineScope,
            @IO io: CoroutineDispatcher,
            contentResolver: ContentResolver,
            loggerFactory: LoggerFactory
        ): PaymentMethodSpecsLoader = PaymentMethodSpecsLoader(
            appScope,
            io,
            contentResolver,
            loggerFactory.create(PaymentMethodSpecsLoader::class)
        )
    }
}

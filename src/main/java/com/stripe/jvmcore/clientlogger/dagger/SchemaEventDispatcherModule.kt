/*
 * Dagger module that provides the client-logger dispatcher for LogEvent schema events, built from
 * the IO coroutine dispatcher, the ClientLoggerApi, a network-availability provider and the log
 * writer.
 */
package com.stripe.jvmcore.clientlogger.dagger

import com.stripe.jvmcore.batchdispatcher.Dispatcher
import com.stripe.jvmcore.clientlogger.schemaevent.ClientLoggerSchemaEventDispatcher
import com.stripe.jvmcore.dagger.ClientLogger
import com.stripe.jvmcore.dagger.IO
import com.stripe.jvmcore.dagger.IsNetworkAvailable
import com.stripe.logwriter.LogWriter
import com.stripe.proto.api.gator.LogEvent
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi

import dagger.Module
import dagger.Provides

import javax.inject.Provider
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher

@Module
internal object SchemaEventDispatcherModule {
    /**
     * Unlike the event and trace modules, the API here is injected directly, so it is created
     * together with this singleton dispatcher. The Provider gives a fresh network value on each
     * get().
     */
    @Provides
    @Singleton
    @ClientLogger
    fun providesClientLoggerSchemaEventDispatcher(
        api: ClientLoggerApi,
        @IO io: CoroutineDispatcher,
        @IsNetworkAvailable isNetworkAvailable: Provider<Boolean>,
        logWriter: LogWriter
    ) : Dispatcher<LogEvent> =
        ClientLoggerSchemaEventDispatcher(io, api, logWriter, isNetworkAvailable)
}

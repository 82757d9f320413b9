/*
 * Sends a batch of proxy events to the ClientLogger API on the io dispatcher and turns the outcome
 * into a Dispatcher.Result. The network check comes first, so an offline batch is handed back as a
 * NO_NETWORK retry without any conversion or API call. Otherwise each event is converted, and
 * events whose conversion gives null are left out.
 */
package com.stripe.jvmcore.clientlogger.event

import com.stripe.jvmcore.batchdispatcher.Dispatcher
import com.stripe.jvmcore.clientlogger.toResult
import com.stripe.jvmcore.clientlogger.toClientLoggerProxyEventPb
import com.stripe.logwriter.LogWriter
import com.stripe.proto.api.gator.ProxyEventPb
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi
import com.stripe.proto.terminal.clientlogger.pub.api.ReportEventRequest
import dagger.Lazy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * BatchDispatcher that dispatches proxy events to ClientLogger
 */
class ClientLoggerEventDispatcher(
    private val io: CoroutineDispatcher,
    private val api: Lazy<ClientLoggerApi>,
    private val logWriter: LogWriter,
    private val isNetworkAvailable: Provider<Boolean>,
) : Dispatcher<ProxyEventPb> {

    override suspend fun dispatch(batch: List<ProxyEventPb>): Dispatcher.Result {
        return withContext(io) {
            // Checking before conversion leaves the batch untouched for the later retry.
            if (!isNetworkAvailable.get()) {
                return@withContext Dispatcher.Result.Retry(Dispatcher.Result.RetryReason.NO_NETWORK)
            }

            val request = ReportEventRequest(
                proxy_events = batch
                    .mapNotNull { it.toClientLoggerProxyEventPb(logWriter) }
            )
            // If every event failed to convert, there is nothing to send, so the batch is dropped
            // rather than sent as an empty request.
            if (request.proxy_events.isEmpty()) {
                return@withContext Dispatcher.Result.Drop
            }
            // The lazily provided API is only created here, on the path that actually sends a
            // request.
            api.get().reportEvent(request).toResult()
        }
    }
}

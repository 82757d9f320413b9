/*
 * Sends a batch of log events to ClientLogger's report-log-events call on the io dispatcher and
 * maps the response to a Dispatcher.Result. With no network, it returns a NO_NETWORK retry before
 * converting anything. Otherwise each event is converted, and events whose conversion gives null
 * are left out. A batch with nothing left is dropped instead of sent. Unlike the proxy-event
 * dispatcher, this one holds the API directly rather than lazily.
 */
package com.stripe.jvmcore.clientlogger.schemaevent

import com.stripe.jvmcore.batchdispatcher.Dispatcher
import com.stripe.jvmcore.clientlogger.toResult
import com.stripe.jvmcore.clientlogger.toClientLoggerLogEvent
import com.stripe.logwriter.LogWriter
import com.stripe.proto.api.gator.LogEvent
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi
import com.stripe.proto.terminal.clientlogger.pub.api.ReportLogEventsRequest
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * BatchDispatcher that dispatches log events to ClientLogger
 */
class ClientLoggerSchemaEventDispatcher(
    private val io: CoroutineDispatcher,
    private val api: ClientLoggerApi,
    private val logWriter: LogWriter,
    private val isNetworkAvailable: Provider<Boolean>,
) : Dispatcher<LogEvent> {

    override suspend fun dispatch(batch: List<LogEvent>): Dispatcher.Result {
        return withContext(io) {
            if (!isNetworkAvailable.get()) {
                return@withContext Dispatcher.Result.Retry(Dispatcher.Result.RetryReason.NO_NETWORK)
            }

            val logEvents = batch.mapNotNull { event ->
                event.toClientLoggerLogEvent(logWriter)
            }

            // Drop is returned, for example, when a batch of three events all convert to null, so
            // no empty request reaches the API.
            if (logEvents.isEmpty()) {
                Dispatcher.Result.Drop
            } else {
                val request = ReportLogEventsRequest(logEvents)
                api.reportLogEvents(request).toResult()
            }
        }
    }
}

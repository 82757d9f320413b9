/*
 * Sends batches of proxy spans to the client logger's reportTrace call on the io dispatcher and
 * returns the outcome as a Dispatcher.Result. It checks network first, then converts the spans,
 * and calls the API only when at least one span converts.
 */
package com.stripe.jvmcore.clientlogger.trace

import com.stripe.jvmcore.batchdispatcher.Dispatcher
import com.stripe.jvmcore.clientlogger.toClientLoggerProxySpanPb
import com.stripe.jvmcore.clientlogger.toResult
import com.stripe.logwriter.LogWriter
import com.stripe.proto.api.gator.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi
import com.stripe.proto.terminal.clientlogger.pub.api.ReportTraceRequest
import dagger.Lazy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Dispatches [ProxySpanPb]s via the client logger API (ReportTrace).
 */
class ClientLoggerTraceDispatcher(
    private val io: CoroutineDispatcher,
    private val api: Lazy<ClientLoggerApi>,
    private val logWriter: LogWriter,
    private val isNetworkAvailable: Provider<Boolean>,
) : Dispatcher<ProxySpanPb> {

    override suspend fun dispatch(batch: List<ProxySpanPb>): Dispatcher.Result = withContext(io) {
        // With no network, the whole batch is returned for retry before any conversion or API
        // access.
        if (!isNetworkAvailable.get()) {
            return@withContext Dispatcher.Result.Retry(Dispatcher.Result.RetryReason.NO_NETWORK)
        }

        // Spans whose conversion returns null are left out of the request.
        val spans = batch.mapNotNull { proxySpan ->
            proxySpan.toClientLoggerProxySpanPb(logWriter)
        }

        // An empty batch, or one where no span converts, is dropped rather than retried, so an
        // empty request is never sent.
        if (spans.isEmpty()) {
            return@withContext Dispatcher.Result.Drop
        }

        api.get().reportTrace(
            ReportTraceRequest(spans = spans)
        ).toResult()
    }
}

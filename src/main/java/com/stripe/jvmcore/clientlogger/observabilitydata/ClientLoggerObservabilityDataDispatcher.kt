/*
 * Sends a batch of observability data to ClientLogger's report-observability-data call on the io
 * dispatcher, and records every attempt in a MonitorLogSystem. The encoded size is measured and
 * the upload is recorded as started before the network is checked. An offline batch is therefore
 * still recorded, completed with a network-unavailable outcome and returned as a NO_NETWORK retry.
 * Otherwise the one response gives both the monitoring outcome and the Dispatcher.Result. The
 * batch is passed on as-is, with no per-item conversion and no empty check, so an empty batch is
 * still sent.
 */
package com.stripe.jvmcore.clientlogger.observabilitydata

import com.stripe.jvmcore.batchdispatcher.Dispatcher
import com.stripe.jvmcore.clientlogger.toResult
import com.stripe.jvmcore.crpcclient.CrpcResponse
import com.stripe.loggingmodels.Outcome
import com.stripe.monitorlogsystem.BatchedLogRpcEndpoint
import com.stripe.monitorlogsystem.BatchedLogUploadSize
import com.stripe.monitorlogsystem.LoggingFramework
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.ProtobufType
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi
import com.stripe.proto.terminal.clientlogger.pub.api.ReportObservabilityDataRequest
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import dagger.Lazy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * BatchDispatcher that dispatches to the report_observability_data endpoint of the
 * ClientLogger service
 */
internal class ClientLoggerObservabilityDataDispatcher(
    private val io: CoroutineDispatcher,
    private val api: Lazy<ClientLoggerApi> ,
    private val isNetworkAvailable: Provider<Boolean>,
    private val monitorLogSystem: MonitorLogSystem
) : Dispatcher<ObservabilityData> {

    override suspend fun dispatch(batch: List<ObservabilityData>): Dispatcher.Result {
        return withContext(io) {
            val request = ReportObservabilityDataRequest(
                observability_data = batch,
            )
            // The size is the encoded byte length of the whole request, including its wrapper, not
            // the sum of the individual items.
            val size =
                BatchedLogUploadSize.fromBytes(ReportObservabilityDataRequest.ADAPTER.encodedSize(request).toLong())
            // Every onLogUploadStart here is matched by exactly one onLogUploadComplete with the
            // same pending upload, on both the offline and the sent path.
            val pendingLogUpload = monitorLogSystem.onLogUploadStart(
                LoggingFramework.TAPE,
                ProtobufType.PROXY_SPAN,
                BatchedLogRpcEndpoint.CLIENTLOGGER_REPORT_OBSERVABILITY_DATA,
                size
            )
            // Because the upload was already started above, this early return has to complete it
            // first.
            if (!isNetworkAvailable.get()) {
                monitorLogSystem.onLogUploadComplete(
                    Outcome.RpcTransportError.NetworkUnavailable,
                    pendingLogUpload
                )
                return@withContext Dispatcher.Result.Retry(Dispatcher.Result.RetryReason.NO_NETWORK)
            }
            // The raw response is kept so it can be mapped twice: once into a monitoring outcome
            // and once into the dispatcher result.
            val result = api.get().reportObservabilityData(request)
            monitorLogSystem.onLogUploadComplete(
                CrpcResponse.toOutcome(result),
                pendingLogUpload
            )
            result.toResult()

        }
    }

}

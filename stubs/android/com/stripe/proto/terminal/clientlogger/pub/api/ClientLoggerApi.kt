// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The client-logger CRPC service (Wire-generated in the SDK) and its messages: the requests the
// dispatchers build and one response message for every call.
package com.stripe.proto.terminal.clientlogger.pub.api

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.stripe.jvmcore.crpcclient.CrpcResponse
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import okio.ByteString

interface ClientLoggerApi {
    suspend fun reportEvent(request: ReportEventRequest): CrpcResponse<ReportResponse>
    suspend fun reportObservabilityData(request: ReportObservabilityDataRequest): CrpcResponse<ReportResponse>
    suspend fun reportLogEvents(request: ReportLogEventsRequest): CrpcResponse<ReportResponse>
    suspend fun reportTrace(request: ReportTraceRequest): CrpcResponse<ReportResponse>
}

data class ReportEventRequest(val proxy_events: List<ByteString>)
data class ReportLogEventsRequest(val log_events: List<ByteString>)
data class ReportTraceRequest(val spans: List<ByteString>)

/** repeated ObservabilityData observability_data = 1; */
class ReportObservabilityDataRequest(
    val observability_data: List<ObservabilityData>,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReportObservabilityDataRequest, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw UnsupportedOperationException("no builder")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ReportObservabilityDataRequest> = object : ProtoAdapter<ReportObservabilityDataRequest>(
            FieldEncoding.LENGTH_DELIMITED, ReportObservabilityDataRequest::class, null, Syntax.PROTO_3, null, null,
        ) {
            override fun encodedSize(value: ReportObservabilityDataRequest): Int =
                ObservabilityData.ADAPTER.asRepeated().encodedSizeWithTag(1, value.observability_data) + value.unknownFields.size
            override fun encode(writer: ProtoWriter, value: ReportObservabilityDataRequest) {
                ObservabilityData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.observability_data)
                writer.writeBytes(value.unknownFields)
            }
            override fun encode(writer: ReverseProtoWriter, value: ReportObservabilityDataRequest) {
                writer.writeBytes(value.unknownFields)
                ObservabilityData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.observability_data)
            }
            override fun decode(reader: ProtoReader): ReportObservabilityDataRequest {
                val data = mutableListOf<ObservabilityData>()
                val unknown = reader.forEachTag { tag ->
                    if (tag == 1) data.add(ObservabilityData.ADAPTER.decode(reader)) else reader.readUnknownField(tag)
                }
                return ReportObservabilityDataRequest(data, unknown)
            }
            override fun redact(value: ReportObservabilityDataRequest) = ReportObservabilityDataRequest(value.observability_data.map(ObservabilityData.ADAPTER::redact))
        }
    }
}

/** The (empty) response of every report call. */
class ReportResponse(unknownFields: ByteString = ByteString.EMPTY) : Message<ReportResponse, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw UnsupportedOperationException("no builder")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ReportResponse> = object : ProtoAdapter<ReportResponse>(
            FieldEncoding.LENGTH_DELIMITED, ReportResponse::class, null, Syntax.PROTO_3, null, null,
        ) {
            override fun encodedSize(value: ReportResponse): Int = value.unknownFields.size
            override fun encode(writer: ProtoWriter, value: ReportResponse) = writer.writeBytes(value.unknownFields)
            override fun encode(writer: ReverseProtoWriter, value: ReportResponse) = writer.writeBytes(value.unknownFields)
            override fun decode(reader: ProtoReader): ReportResponse = ReportResponse(reader.forEachTag { tag -> reader.readUnknownField(tag) })
            override fun redact(value: ReportResponse): ReportResponse = ReportResponse()
        }
    }
}

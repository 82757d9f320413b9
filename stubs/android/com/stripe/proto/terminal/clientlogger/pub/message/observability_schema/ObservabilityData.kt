// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. One observability record (a Wire proto in the SDK); here its content is kept as the bytes it
// carries (unknown fields), so it encodes and decodes unchanged.
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class ObservabilityData(unknownFields: ByteString = ByteString.EMPTY) :
    Message<ObservabilityData, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw UnsupportedOperationException("no builder")
    override fun equals(other: Any?): Boolean = other is ObservabilityData && unknownFields == other.unknownFields
    override fun hashCode(): Int = unknownFields.hashCode()

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ObservabilityData> = object : ProtoAdapter<ObservabilityData>(
            FieldEncoding.LENGTH_DELIMITED, ObservabilityData::class, null, Syntax.PROTO_3, null, null,
        ) {
            override fun encodedSize(value: ObservabilityData): Int = value.unknownFields.size
            override fun encode(writer: ProtoWriter, value: ObservabilityData) = writer.writeBytes(value.unknownFields)
            override fun encode(writer: ReverseProtoWriter, value: ObservabilityData) = writer.writeBytes(value.unknownFields)
            override fun decode(reader: ProtoReader): ObservabilityData =
                ObservabilityData(reader.forEachTag { tag -> reader.readUnknownField(tag) })
            override fun redact(value: ObservabilityData): ObservabilityData = ObservabilityData()
        }
    }
}

/*
 * Protobuf message, handled through Wire, for a simulated payment-method collection request. It
 * carries an amount, a currency, an EMV blob string, an optional routing priority and any
 * unrecognized bytes. ADAPTER turns instances into bytes and back: decode builds an instance, and
 * encode and encodedSize must agree on which fields they write. The message is immutable, so
 * changes go through copy or a Builder; newBuilder seeds a Builder from an existing value, and the
 * companion build runs a configuring block on a fresh one. equals and hashCode cover every field,
 * including unknownFields.
 */
package com.stripe.cots.aidlservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize

import kotlin.jvm.JvmField

import okio.ByteString

/**
 * Fields labelled OMIT_IDENTITY follow proto3 rules: a zero amount or an empty string is not
 * written and decodes back to the same default. routingPriority has no such label and uses null to
 * mean absent.
 */
class CotsSimulatedCollectPaymentMethodRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val amount: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val currency: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  val simulatedEmvBlob: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
  )
  @JvmField
  val routingPriority: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CotsSimulatedCollectPaymentMethodRequest, CotsSimulatedCollectPaymentMethodRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, unknown bytes included, so newBuilder().build() yields an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.amount = amount
    builder.currency = currency
    builder.simulatedEmvBlob = simulatedEmvBlob
    builder.routingPriority = routingPriority
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    amount: Long = this.amount,
    currency: String = this.currency,
    simulatedEmvBlob: String = this.simulatedEmvBlob,
    routingPriority: String? = this.routingPriority,
    unknownFields: ByteString = this.unknownFields,
  ): CotsSimulatedCollectPaymentMethodRequest = CotsSimulatedCollectPaymentMethodRequest(amount,
      currency, simulatedEmvBlob, routingPriority, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CotsSimulatedCollectPaymentMethodRequest) return false
    // unknownFields count too, so two messages with identical known fields but different
    // unrecognized bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (amount != other.amount) return false
    if (currency != other.currency) return false
    if (simulatedEmvBlob != other.simulatedEmvBlob) return false
    if (routingPriority != other.routingPriority) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the cache inherited from Message, where 0 means not yet computed; a hash that
    // really works out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + amount.hashCode()
      result = result * 37 + currency.hashCode()
      result = result * 37 + simulatedEmvBlob.hashCode()
      // A null routingPriority contributes 0 through Kotlin's nullable hashCode.
      result = result * 37 + routingPriority.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """amount=$amount"""
    result += """currency=${sanitize(currency)}"""
    result += """simulatedEmvBlob=${sanitize(simulatedEmvBlob)}"""
    // A null routingPriority is left out of the text entirely, while the other three fields always
    // appear, even at their defaults.
    if (routingPriority != null) result += """routingPriority=${sanitize(routingPriority)}"""
    return result.joinToString(prefix = "CotsSimulatedCollectPaymentMethodRequest{", separator =
        ", ", postfix = "}")
  }

  class Builder : Message.Builder<CotsSimulatedCollectPaymentMethodRequest, Builder>() {
    @JvmField
    var amount: Long = 0L

    @JvmField
    var currency: String = ""

    @JvmField
    var simulatedEmvBlob: String = ""

    @JvmField
    var routingPriority: String? = null

    fun amount(amount: Long): Builder {
      this.amount = amount
      return this
    }

    fun currency(currency: String): Builder {
      this.currency = currency
      return this
    }

    fun simulatedEmvBlob(simulatedEmvBlob: String): Builder {
      this.simulatedEmvBlob = simulatedEmvBlob
      return this
    }

    fun routingPriority(routingPriority: String?): Builder {
      this.routingPriority = routingPriority
      return this
    }

    /**
     * Unknown fields added through addUnknownFields, as newBuilder does, are carried into the
     * built message.
     */
    override fun build(): CotsSimulatedCollectPaymentMethodRequest =
        CotsSimulatedCollectPaymentMethodRequest(amount, currency, simulatedEmvBlob,
        routingPriority, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CotsSimulatedCollectPaymentMethodRequest> = object :
        ProtoAdapter<CotsSimulatedCollectPaymentMethodRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CotsSimulatedCollectPaymentMethodRequest::class, 
      "type.googleapis.com/com.stripe.cots.aidlservice.CotsSimulatedCollectPaymentMethodRequest", 
      Syntax.PROTO_3, 
      null, 
      "com/stripe/cots/aidlservice/cots_aidl_service.proto"
    ) {
      override fun encodedSize(value: CotsSimulatedCollectPaymentMethodRequest): Int {
        // Must match encode field for field, or a nested copy of this message would get a wrong
        // length prefix.
        var size = value.unknownFields.size
        // UINT64 reads the Long as unsigned, so a negative amount becomes a ten-byte varint after
        // its tag.
        if (value.amount != 0L) size +=
            ProtoAdapter.UINT64.encodedSizeWithTag(1, value.amount)
        if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
        if (value.simulatedEmvBlob != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.simulatedEmvBlob)
        // There is no default check here: the STRING adapter counts 0 for a null routingPriority,
        // but an empty string is still written under tag 4.
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.routingPriority)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CotsSimulatedCollectPaymentMethodRequest) {
        if (value.amount != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.amount)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
        if (value.simulatedEmvBlob != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.simulatedEmvBlob)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.routingPriority)
        // Unknown bytes go last, after the known fields in tag order.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: CotsSimulatedCollectPaymentMethodRequest) {
        // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse to produce
        // the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.routingPriority)
        if (value.simulatedEmvBlob != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.simulatedEmvBlob)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
        if (value.amount != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.amount)
      }

      override fun decode(reader: ProtoReader): CotsSimulatedCollectPaymentMethodRequest {
        var amount: Long = 0L
        var currency: String = ""
        var simulatedEmvBlob: String = ""
        var routingPriority: String? = null
        // forEachTag loops to the end of the message and returns the bytes of tags handed to
        // readUnknownField. A tag seen twice keeps its last value, and absent tags leave the
        // proto3 defaults set above.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> amount = ProtoAdapter.UINT64.decode(reader)
            2 -> currency = ProtoAdapter.STRING.decode(reader)
            3 -> simulatedEmvBlob = ProtoAdapter.STRING.decode(reader)
            4 -> routingPriority = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CotsSimulatedCollectPaymentMethodRequest(
          amount = amount,
          currency = currency,
          simulatedEmvBlob = simulatedEmvBlob,
          routingPriority = routingPriority,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps every known field and drops only the unknown bytes.
      override fun redact(value: CotsSimulatedCollectPaymentMethodRequest): CotsSimulatedCollectPaymentMethodRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Example: build { amount = 500; currency = "usd" } yields a message whose other fields stay
     * at their defaults.
     */
    fun build(body: Builder.() -> Unit): CotsSimulatedCollectPaymentMethodRequest {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}

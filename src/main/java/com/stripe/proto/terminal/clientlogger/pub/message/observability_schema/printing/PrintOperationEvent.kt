/*
 * Models one printing-operation log event as immutable Wire protobuf messages: an outer event
 * holds optional print content and a result code, and the content holds optional image dimensions.
 * Each message has a Builder for step-by-step assembly, copy for changed clones, and a companion
 * ADAPTER that sizes, encodes, decodes and redacts it. Outer adapters hand the nested field to the
 * inner message's ADAPTER, so data passes event → PrintContent → ImageContent on both encode and
 * decode. Default values (null content, PRINT_RESULT_INVALID, zero dimensions) are left off the
 * wire and restored on decode, while unrecognized fields are kept as unknownFields bytes and
 * written back out.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.printing

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Event pairing what was printed with how the print ended; a null print_content means no content
 * was recorded, and print_result defaults to PRINT_RESULT_INVALID, the zero value that the adapter
 * treats as unset and omits.
 */
public class PrintOperationEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.printing.PrintOperationEvent${'$'}PrintContent#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "printContent",
    schemaIndex = 0,
  )
  public val print_content: PrintContent? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.printing.PrintOperationEvent${'$'}PrintResult#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "printResult",
    schemaIndex = 1,
  )
  public val print_result: PrintResult = PrintOperationEvent.PrintResult.PRINT_RESULT_INVALID,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrintOperationEvent, PrintOperationEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field plus the retained unknown bytes into a fresh Builder, so calling build() on
   * it without changes yields an equal event.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.print_content = print_content
    builder.print_result = print_result
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Arguments left out keep their current values, so copy(print_result = PrintResult.SUCCESS)
   * changes only the result and still carries unknownFields along.
   */
  public fun copy(
    print_content: PrintContent? = this.print_content,
    print_result: PrintResult = this.print_result,
    unknownFields: ByteString = this.unknownFields,
  ): PrintOperationEvent = PrintOperationEvent(print_content, print_result, unknownFields)

  /**
   * Equality includes unknownFields, so two events with the same known fields but different
   * retained unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrintOperationEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (print_content != other.print_content) return false
    if (print_result != other.print_result) return false
    return true
  }

  /**
   * The hash is computed once and cached in the base class's hashCode slot; 0 means not yet
   * computed, so a message whose real hash is 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Kotlin's hashCode() on a null reference yields 0, so a missing print_content adds nothing
      // beyond the multiply by 37.
      result = result * 37 + print_content.hashCode()
      result = result * 37 + print_result.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * print_content is listed only when present, while print_result always appears; an empty event
   * prints as PrintOperationEvent{print_result=PRINT_RESULT_INVALID}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (print_content != null) result += """print_content=$print_content"""
    result += """print_result=$print_result"""
    return result.joinToString(prefix = "PrintOperationEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart for assembling an event; its defaults match the constructor's, so an
   * untouched builder produces the default event.
   */
  public class Builder : Message.Builder<PrintOperationEvent, Builder>() {
    /**
     * Exposed as a plain field for Java callers, in addition to the chained setter below.
     */
    @JvmField
    public var print_content: PrintContent? = null

    @JvmField
    public var print_result: PrintResult = PrintOperationEvent.PrintResult.PRINT_RESULT_INVALID

    /**
     * Setters return this so calls chain, as in
     * Builder().print_result(PrintResult.SUCCESS).build().
     */
    public fun print_content(print_content: PrintContent?): Builder {
      this.print_content = print_content
      return this
    }

    public fun print_result(print_result: PrintResult): Builder {
      this.print_result = print_result
      return this
    }

    /**
     * buildUnknownFields() gathers bytes added through addUnknownFields, such as those copied in
     * by newBuilder.
     */
    override fun build(): PrintOperationEvent =
        PrintOperationEvent(print_content, print_result, buildUnknownFields())
  }

  /**
   * Wrapper whose only field belongs to the print_content oneof; image_content is the single
   * branch declared here, and null means no branch is set. The field has no OMIT_IDENTITY label,
   * so a present but empty ImageContent is still written.
   */
  public class PrintContent(
    @field:WireField(
      tag = 1,
      adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.printing.PrintOperationEvent${'$'}PrintContent${'$'}ImageContent#ADAPTER",
      jsonName = "imageContent",
      oneofName = "print_content",
      schemaIndex = 0,
    )
    public val image_content: ImageContent? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<PrintContent, PrintContent.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.image_content = image_content
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public fun copy(image_content: ImageContent? = this.image_content, unknownFields: ByteString =
        this.unknownFields): PrintContent = PrintContent(image_content, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PrintContent) return false
      if (unknownFields != other.unknownFields) return false
      if (image_content != other.image_content) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // A null image_content contributes 0 here, the same as in the outer hash.
        result = result * 37 + image_content.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Prints PrintContent{} when no image is set.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (image_content != null) result += """image_content=$image_content"""
      return result.joinToString(prefix = "PrintContent{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<PrintContent, Builder>() {
      @JvmField
      public var image_content: ImageContent? = null

      public fun image_content(image_content: ImageContent?): Builder {
        this.image_content = image_content
        return this
      }

      override fun build(): PrintContent = PrintContent(image_content, buildUnknownFields())
    }

    /**
     * Image size as two int32 fields; 0 is both the default and the omitted value, so a zero width
     * cannot be told apart from an unset one after a round trip.
     */
    public class ImageContent(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val width: Int = 0,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      public val height: Int = 0,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ImageContent, ImageContent.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.width = width
        builder.height = height
        builder.addUnknownFields(unknownFields)
        return builder
      }

      public fun copy(
        width: Int = this.width,
        height: Int = this.height,
        unknownFields: ByteString = this.unknownFields,
      ): ImageContent = ImageContent(width, height, unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ImageContent) return false
        if (unknownFields != other.unknownFields) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + width.hashCode()
          result = result * 37 + height.hashCode()
          super.hashCode = result
        }
        return result
      }

      /**
       * Unlike the outer messages, both dimensions are always listed, even when 0.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """width=$width"""
        result += """height=$height"""
        return result.joinToString(prefix = "ImageContent{", separator = ", ", postfix = "}")
      }

      public class Builder : Message.Builder<ImageContent, Builder>() {
        @JvmField
        public var width: Int = 0

        @JvmField
        public var height: Int = 0

        public fun width(width: Int): Builder {
          this.width = width
          return this
        }

        public fun height(height: Int): Builder {
          this.height = height
          return this
        }

        override fun build(): ImageContent = ImageContent(width, height, buildUnknownFields())
      }

      public companion object {
        /**
         * Binary codec for ImageContent under proto3 rules, which is why zero dimensions are
         * skipped when writing.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<ImageContent> = object : ProtoAdapter<ImageContent>(
          FieldEncoding.LENGTH_DELIMITED, 
          ImageContent::class, 
          "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.printing.PrintOperationEvent.PrintContent.ImageContent", 
          PROTO_3, 
          null, 
          "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/printing/printing_model.proto"
        ) {
          // Must match what encode writes byte for byte: each non-zero dimension adds a tag byte
          // plus its varint, e.g. width 384 costs 1 + 2 = 3 bytes and height 0 costs nothing. A
          // negative int32 is sign-extended and takes 10 varint bytes.
          override fun encodedSize(`value`: ImageContent): Int {
            var size = value.unknownFields.size
            if (value.width != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.width)
            if (value.height != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.height)
            return size
          }

          // Fields go out in ascending tag order, followed by the preserved unknown bytes.
          override fun encode(writer: ProtoWriter, `value`: ImageContent) {
            if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.width)
            if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
            writer.writeBytes(value.unknownFields)
          }

          // The reverse writer fills its buffer from the back, so writing unknown bytes, then tag
          // 2, then tag 1 yields the same byte order as the forward encoder.
          override fun encode(writer: ReverseProtoWriter, `value`: ImageContent) {
            writer.writeBytes(value.unknownFields)
            if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
            if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.width)
          }

          // Starts from the defaults, so tags absent from the input leave width and height at 0.
          override fun decode(reader: ProtoReader): ImageContent {
            var width: Int = 0
            var height: Int = 0
            // forEachTag reads until the message ends and returns the bytes of every field passed
            // to readUnknownField; if a known tag repeats, the last value wins because each
            // assignment overwrites.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> width = ProtoAdapter.INT32.decode(reader)
                2 -> height = ProtoAdapter.INT32.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ImageContent(
              width = width,
              height = height,
              unknownFields = unknownFields
            )
          }

          // Only unknown bytes are dropped; width and height are kept as they are.
          override fun redact(`value`: ImageContent): ImageContent = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Kotlin shortcut: ImageContent.build { width = 384; height = 200 } configures a fresh
         * Builder and builds it.
         */
        public inline fun build(body: Builder.() -> Unit): ImageContent = Builder().apply(body).build()
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<PrintContent> = object : ProtoAdapter<PrintContent>(
        FieldEncoding.LENGTH_DELIMITED, 
        PrintContent::class, 
        "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.printing.PrintOperationEvent.PrintContent", 
        PROTO_3, 
        null, 
        "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/printing/printing_model.proto"
      ) {
        // encodedSizeWithTag returns 0 for a null image_content, so an empty wrapper costs only
        // its unknown bytes.
        override fun encodedSize(`value`: PrintContent): Int {
          var size = value.unknownFields.size
          size += ImageContent.ADAPTER.encodedSizeWithTag(1, value.image_content)
          return size
        }

        // A non-null image is written even when both dimensions are 0, giving tag 1 with a
        // zero-length body, so the decoder still sees the oneof branch as set.
        override fun encode(writer: ProtoWriter, `value`: PrintContent) {
          ImageContent.ADAPTER.encodeWithTag(writer, 1, value.image_content)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: PrintContent) {
          writer.writeBytes(value.unknownFields)
          ImageContent.ADAPTER.encodeWithTag(writer, 1, value.image_content)
        }

        override fun decode(reader: ProtoReader): PrintContent {
          var image_content: ImageContent? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // The inner adapter decodes the nested message from its length-delimited chunk.
              1 -> image_content = ImageContent.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return PrintContent(
            image_content = image_content,
            unknownFields = unknownFields
          )
        }

        // Redaction recurses into the image so nested unknown bytes are dropped too.
        override fun redact(`value`: PrintContent): PrintContent = value.copy(
          image_content = value.image_content?.let(ImageContent.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L

      public inline fun build(body: Builder.() -> Unit): PrintContent = Builder().apply(body).build()
    }
  }

  /**
   * Print outcome codes; value is the number sent on the wire, and 0 is the proto3 default.
   */
  public enum class PrintResult(
    override val `value`: Int,
  ) : WireEnum {
    /**
     * The unset slot: the event adapter never writes it, and decode returns it when tag 2 is
     * absent.
     */
    PRINT_RESULT_INVALID(0),
    SUCCESS(1),
    BUSY(2),
    PAPER_JAM(3),
    OUT_OF_PAPER(4),
    COVER_OPEN(5),
    ABSENT(6),
    UNAVAILABLE(7),
    GENERIC_FAILURE(8),
    ;

    public companion object {
      /**
       * EnumAdapter reads and writes the varint and maps numbers through fromValue, with
       * PRINT_RESULT_INVALID as the identity value.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<PrintResult> = object : EnumAdapter<PrintResult>(
        PrintResult::class, 
        PROTO_3, 
        PRINT_RESULT_INVALID
      ) {
        // A null here makes the adapter throw EnumConstantNotFoundException, which the event
        // decoder catches.
        override fun fromValue(`value`: Int): PrintResult? = PrintResult.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): PrintResult? = when (value) {
        0 -> PRINT_RESULT_INVALID
        1 -> SUCCESS
        2 -> BUSY
        3 -> PAPER_JAM
        4 -> OUT_OF_PAPER
        5 -> COVER_OPEN
        6 -> ABSENT
        7 -> UNAVAILABLE
        8 -> GENERIC_FAILURE
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PrintOperationEvent> = object :
        ProtoAdapter<PrintOperationEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      PrintOperationEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.printing.PrintOperationEvent", 
      PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/printing/printing_model.proto"
    ) {
      // E.g. print_result = PAPER_JAM with no content: 1 tag byte + 1 varint byte = 2 bytes, plus
      // any unknown bytes.
      override fun encodedSize(`value`: PrintOperationEvent): Int {
        var size = value.unknownFields.size
        size += PrintContent.ADAPTER.encodedSizeWithTag(1, value.print_content)
        if (value.print_result != PrintOperationEvent.PrintResult.PRINT_RESULT_INVALID)
            size += PrintResult.ADAPTER.encodedSizeWithTag(2, value.print_result)
        return size
      }

      // Writes content (skipped when null), then result (skipped when PRINT_RESULT_INVALID), then
      // unknown bytes; this must stay in step with encodedSize, because the size is used for
      // length prefixes of enclosing messages.
      override fun encode(writer: ProtoWriter, `value`: PrintOperationEvent) {
        PrintContent.ADAPTER.encodeWithTag(writer, 1, value.print_content)
        if (value.print_result != PrintOperationEvent.PrintResult.PRINT_RESULT_INVALID)
            PrintResult.ADAPTER.encodeWithTag(writer, 2, value.print_result)
        writer.writeBytes(value.unknownFields)
      }

      // Mirror of the forward encoder, written back to front for the reverse writer.
      override fun encode(writer: ReverseProtoWriter, `value`: PrintOperationEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.print_result != PrintOperationEvent.PrintResult.PRINT_RESULT_INVALID)
            PrintResult.ADAPTER.encodeWithTag(writer, 2, value.print_result)
        PrintContent.ADAPTER.encodeWithTag(writer, 1, value.print_content)
      }

      // Starts from the defaults, so an empty input decodes to an event with no content and
      // PRINT_RESULT_INVALID.
      override fun decode(reader: ProtoReader): PrintOperationEvent {
        var print_content: PrintContent? = null
        var print_result: PrintResult = PrintOperationEvent.PrintResult.PRINT_RESULT_INVALID
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> print_content = PrintContent.ADAPTER.decode(reader)
            // An unrecognized result number is kept rather than dropped: it is stored as an
            // unknown varint field under tag 2 while print_result keeps its previous value, so
            // re-encoding writes the number back. E.g. wire value 9 yields PRINT_RESULT_INVALID
            // plus unknown bytes for tag 2 holding 9.
            2 -> try {
              print_result = PrintResult.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return PrintOperationEvent(
          print_content = print_content,
          print_result = print_result,
          unknownFields = unknownFields
        )
      }

      // Keeps print_result and strips unknown bytes at every level.
      override fun redact(`value`: PrintOperationEvent): PrintOperationEvent = value.copy(
        print_content = value.print_content?.let(PrintContent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Kotlin shortcut: PrintOperationEvent.build { print_result = PrintResult.BUSY } configures a
     * fresh Builder and builds it.
     */
    public inline fun build(body: Builder.() -> Unit): PrintOperationEvent = Builder().apply(body).build()
  }
}

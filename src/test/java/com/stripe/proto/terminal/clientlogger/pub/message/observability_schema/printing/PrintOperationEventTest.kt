package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.printing

import com.stripe.stripeterminal.external.models.AffirmDetails
import kotlinx.serialization.json.Json
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrintOperationEventTest {
    @Test
    fun roundTripsRealBytes() {
        val event = PrintOperationEvent(
            print_content = PrintOperationEvent.PrintContent(
                image_content = PrintOperationEvent.PrintContent.ImageContent(width = 384, height = 2),
            ),
            print_result = PrintOperationEvent.PrintResult.PAPER_JAM,
        )
        // field 1 { field 1 { width=384 (varint 80 03), height=2 } }, field 2 = 3 (PAPER_JAM)
        val wire = "0a070a0508800310021003".decodeHex()
        assertEquals(wire, PrintOperationEvent.ADAPTER.encodeByteString(event))
        assertEquals(event, PrintOperationEvent.ADAPTER.decode(wire))
    }

    @Test
    fun sdkModelRoundTripsThroughJson() {
        val details = AffirmDetails(location = "tml_1", transactionId = "tr_9")
        val json = Json.encodeToString(AffirmDetails.serializer(), details)
        assertEquals("""{"location":"tml_1","transactionId":"tr_9"}""", json)
        assertEquals(details, Json.decodeFromString(AffirmDetails.serializer(), json))
    }

    @Test
    fun defaultsEncodeToNothingAndUnknownFieldsSurvive() {
        assertEquals(0, PrintOperationEvent.ADAPTER.encode(PrintOperationEvent()).size)
        val withUnknown = "1001".decodeHex().toByteArray() + "2805".decodeHex().toByteArray() // SUCCESS + field 5
        val decoded = PrintOperationEvent.ADAPTER.decode(withUnknown)
        assertEquals(PrintOperationEvent.PrintResult.SUCCESS, decoded.print_result)
        assertEquals("2805".decodeHex(), decoded.unknownFields)
        assertEquals(withUnknown.toList(), PrintOperationEvent.ADAPTER.encode(decoded).toList())
    }
}

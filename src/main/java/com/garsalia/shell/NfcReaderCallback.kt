/*
 * Handles a tag found in NFC reader mode. It reports the tag id as lowercase hex and decodes NDEF
 * records into JSON: text records become "text" entries, URI records become "uri" entries, and
 * anything else is kept as raw UTF-8. The JSON string is always handed to
 * NfcResultDelivery.deliver with the shared done flag, activity, adapter and dialog reference. A
 * tag without NDEF still succeeds with an empty records array. Any exception swaps in the
 * read_failed result.
 */
package com.garsalia.shell

import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

class NfcReaderCallback(
    private val done: AtomicBoolean,
    private val host: androidx.appcompat.app.AppCompatActivity,
    private val nfc: NfcAdapter,
    private val dialogRef: Ref.ObjectRef<*>,
    private val callback: NfcCallback,
) : NfcAdapter.ReaderCallback {
    override fun onTagDiscovered(tag: Tag) {
        val out = JSONObject().put("ok", 1)

        // The bytes 0x04 and 0xA1 become "04a1".
        val uid = tag.id.joinToString("") { "%02x".format(it) }
        out.put("id", uid)

        val records = JSONArray()
        var textFound: String? = null
        // Delivered as-is when reading the tag fails.
        var result = "{\"ok\":0,\"error\":\"read_failed\"}"
        try {
            val ndef = Ndef.get(tag)
            if (ndef != null) {
                ndef.connect()
                // Prefers the live message and falls back to the cached one. close runs in finally
                // so the tag is released even if reading throws.
                val msg: NdefMessage? = try { ndef.ndefMessage ?: ndef.cachedNdefMessage } finally { ndef.close() }
                msg?.records?.forEach { r ->
                    when {
                        r.tnf == NdefRecord.TNF_WELL_KNOWN && r.type.contentEquals(NdefRecord.RTD_TEXT) -> {
                            val payload = r.payload
                            // [ status | lang | text ] — status bit 7 is the encoding.
                            val status = if (payload.isEmpty()) 0 else payload[0].toInt()
                            // The low six bits give the language length. For status 0x02 with
                            // "en", the text starts at offset 3.
                            val langLen = status and 0x3F
                            val charset = if ((status and 0x80) != 0) Charsets.UTF_16 else Charsets.UTF_8
                            var text = ""
                            // A payload no longer than its header yields empty text.
                            if (payload.size > 1 + langLen) {
                                text = String(payload, 1 + langLen, payload.size - 1 - langLen, charset)
                            }
                            records.put(JSONObject().put("type", "text").put("value", text))
                            // Only the first text record becomes the top-level "text" field.
                            if (textFound == null) textFound = text
                        }
                        r.tnf == NdefRecord.TNF_WELL_KNOWN && r.type.contentEquals(NdefRecord.RTD_URI) -> {
                            val payload = r.payload
                            val prefixes = arrayOf("", "http://www.", "https://www.", "http://", "https://", "tel:", "mailto:")
                            var uri = ""
                            if (payload.isNotEmpty()) {
                                val ix = payload[0].toInt() and 0xFF
                                if (ix in prefixes.indices) uri = prefixes[ix]
                                uri += String(payload, 1, payload.size - 1, Charsets.UTF_8)
                            }
                            records.put(JSONObject().put("type", "uri").put("value", uri))
                        }
                        else -> {
                            records.put(JSONObject().put("type", "raw").put("value", String(r.payload, Charsets.UTF_8)))
                        }
                    }
                }
            }
            out.put("records", records)
            textFound?.let { out.put("text", it) }
            // The result is replaced only after every record decodes. Until then the error string
            // stands.
            result = out.toString()
        } catch (e: Exception) {
            // Read failed: the error result is delivered.
        }
        // This sits outside the try, so it runs on success and on failure.
        NfcResultDelivery.deliver(done, host, nfc, dialogRef, callback, result)
    }
}

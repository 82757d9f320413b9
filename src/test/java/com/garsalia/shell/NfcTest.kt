package com.garsalia.shell

import android.app.AlertDialog
import android.content.pm.PackageManager
import android.nfc.INfcTag
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.nfc.tech.TagTechnology
import android.os.Bundle
import android.os.Looper
import java.lang.reflect.Proxy
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.util.ReflectionHelpers

/** J12: the page's NFC identity scan and the NDEF read dialog, with Robolectric's NFC adapter as the radio. */
@RunWith(RobolectricTestRunner::class)
class NfcTest {
    private val id = byteArrayOf(0x04, 0xA1.toByte(), 0x5C, 0x7E)

    /** A tag as the radio hands it over: its id and, when [records] are given, an NDEF message the
     *  tag service reads back while the tag is [present]. Robolectric's connect() of a tag
     *  technology only flags itself, so the tag is marked connected to NDEF as the service would. */
    private fun tag(id: ByteArray, vararg records: NdefRecord, present: Boolean = true): Tag {
        val message = if (records.isEmpty()) null else NdefMessage(records)
        val service = Proxy.newProxyInstance(INfcTag::class.java.classLoader, arrayOf(INfcTag::class.java)) { _, m, _ ->
            when (m.name) {
                "isTagUpToDate", "isNdef", "isPresent" -> present
                "ndefRead" -> message
                else -> when (m.returnType) { Int::class.javaPrimitiveType -> 0; Boolean::class.javaPrimitiveType -> false; else -> null }
            }
        } as INfcTag
        if (message == null) return Tag(id, intArrayOf(TagTechnology.NFC_A), arrayOf(Bundle()), 1, 0L, service)
        val ndef = Bundle().apply {
            putParcelable(Ndef.EXTRA_NDEF_MSG, message)
            putInt(Ndef.EXTRA_NDEF_MAXLENGTH, 512)
            putInt(Ndef.EXTRA_NDEF_CARDSTATE, Ndef.NDEF_MODE_READ_WRITE)
            putInt(Ndef.EXTRA_NDEF_TYPE, Ndef.TYPE_2)
        }
        return Tag(id, intArrayOf(TagTechnology.NFC_A, TagTechnology.NDEF), arrayOf(Bundle(), ndef), 1, 0L, service)
            .also { it.setConnectedTechnology(TagTechnology.NDEF) }
    }

    /** The phone's NFC adapter, switched on or off. */
    private fun MainActivity.nfc(enabled: Boolean = true): NfcAdapter {
        shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        return NfcAdapter.getDefaultAdapter(this).also { shadowOf(it).setEnabled(enabled) }
    }

    /** The reader callback the code registered, as the radio calls it. */
    private fun NfcAdapter.reader(): NfcAdapter.ReaderCallback = ReflectionHelpers.getField(shadowOf(this), "readerCallback")

    /** Runs the UI thread, then gives the JSON the page callback [cb] was last called with, or null. */
    private fun MainActivity.answer(cb: String): JSONObject? {
        shadowOf(Looper.getMainLooper()).idle()
        val js = shadowOf(web).lastEvaluatedJavascript ?: return null
        val call = "window['$cb'] && window['$cb']("
        if (!js.startsWith(call)) return null
        return JSONObject(JSONTokener(js.removePrefix(call).removeSuffix(")")).nextValue() as String)
    }

    private fun text(lang: String, text: String, utf16: Boolean = false): NdefRecord {
        val l = lang.toByteArray(Charsets.US_ASCII)
        val t = text.toByteArray(if (utf16) Charsets.UTF_16BE else Charsets.UTF_8)
        val status = (if (utf16) 0x80 else 0) or l.size
        return NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, ByteArray(0), byteArrayOf(status.toByte()) + l + t)
    }

    @Test
    fun scanNfcGivesTheFirstTagIdOnceAndEndsReaderMode() {
        val main = startMain("tok-ana-7f3c91", "https://garsalia.app.example/app")
        val adapter = main.nfc()
        main.bridge.scanNfc("onIdentity")
        assertTrue(shadowOf(adapter).isInReaderMode)
        val radio = adapter.reader()
        radio.onTagDiscovered(tag(id))
        radio.onTagDiscovered(tag(byteArrayOf(0x11, 0x22)))
        val answer = main.answer("onIdentity")!!
        assertEquals(1, answer.getInt("ok"))
        assertEquals("BKFcfg==", answer.getString("identityB64"))
        assertFalse(shadowOf(adapter).isInReaderMode)
    }

    @Test
    fun scanNfcWithoutAdapterWhenOffAndWithoutId() {
        val main = startMain("tok-ana-7f3c91", "https://garsalia.app.example/app")
        val adapter = main.nfc(enabled = false)
        main.bridge.scanNfc("onOff")
        assertEquals("nfc_disabled", main.answer("onOff")!!.getString("error"))
        assertFalse(shadowOf(adapter).isInReaderMode)

        shadowOf(adapter).setEnabled(true)
        main.bridge.scanNfc("onNoId")
        shadowOf(adapter).dispatchTagDiscovered(tag(ByteArray(0)))
        assertEquals("no_id", main.answer("onNoId")!!.getString("error"))

        ShadowNfcAdapter.setNfcHardwareExists(false)
        assertFalse(main.bridge.nfcAvailable())
        main.bridge.scanNfc("onNone")
        assertEquals("nfc_unavailable", main.answer("onNone")!!.getString("error"))
    }

    @Test
    fun readDialogGivesTheIdAndRecordsAndCloses() {
        val main = startMain("tok-ana-7f3c91", "https://garsalia.app.example/app")
        val adapter = main.nfc()
        main.bridge.readNfcTag("onTag")
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Scan NFC tag", shadowOf(dialog).title.toString())
        assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text.toString())
        assertTrue(shadowOf(adapter).isInReaderMode)

        shadowOf(adapter).dispatchTagDiscovered(tag(id, NdefRecord.createTextRecord("en", "Table 4"),
            NdefRecord.createUri("https://garsalia.app.example/t/4")))
        val answer = main.answer("onTag")!!
        assertEquals(1, answer.getInt("ok"))
        assertEquals("04a15c7e", answer.getString("id"))
        assertEquals(JSONArray("""[{"type":"text","value":"Table 4"},{"type":"uri","value":"https://garsalia.app.example/t/4"}]""").toString(),
            answer.getJSONArray("records").toString())
        assertEquals("Table 4", answer.getString("text"))
        assertFalse(dialog.isShowing)
        assertFalse(shadowOf(adapter).isInReaderMode)
    }

    @Test
    fun cancelOrBackAnswersCancelledAndNothingAfter() {
        val main = startMain("tok-ana-7f3c91", "https://garsalia.app.example/app")
        val adapter = main.nfc()
        main.bridge.readNfcTag("onCancel")
        val radio = adapter.reader()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertEquals(JSONObject("""{"ok":0,"error":"cancelled"}""").toString(), main.answer("onCancel").toString())
        assertFalse(dialog.isShowing)
        assertFalse(shadowOf(adapter).isInReaderMode)
        radio.onTagDiscovered(tag(id, NdefRecord.createTextRecord("en", "late")))
        assertEquals("cancelled", main.answer("onCancel")!!.getString("error"))

        main.bridge.readNfcTag("onBack")
        ShadowAlertDialog.getLatestAlertDialog().cancel()
        assertEquals("cancelled", main.answer("onBack")!!.getString("error"))
        assertFalse(shadowOf(adapter).isInReaderMode)
    }

    @Test
    fun recordParsing() {
        val main = startMain("tok-ana-7f3c91", "https://garsalia.app.example/app")
        val adapter = main.nfc()
        fun read(t: Tag): JSONObject {
            main.bridge.readNfcTag("onRead")
            shadowOf(adapter).dispatchTagDiscovered(t)
            return main.answer("onRead")!!
        }

        // UTF-16 text after a language code; empty text; the first text is the top-level text;
        // URI prefix codes; any other record raw
        val r = read(tag(id, text("de", "Grüße", utf16 = true), text("en", ""), text("fr", "Salut"),
            NdefRecord.createUri("tel:+441632960000"), NdefRecord.createUri("geo:51.5,-0.12"),
            NdefRecord.createMime("application/x-order", "order=17".toByteArray())))
        assertEquals("Grüße", r.getString("text"))
        assertEquals(JSONArray("""[{"type":"text","value":"Grüße"},{"type":"text","value":""},{"type":"text","value":"Salut"},""" +
            """{"type":"uri","value":"tel:+441632960000"},{"type":"uri","value":"geo:51.5,-0.12"},{"type":"raw","value":"order=17"}]""").toString(),
            r.getJSONArray("records").toString())

        // a tag without NDEF: its id and no records
        val bare = read(tag(byteArrayOf(0x0A, 0xFF.toByte())))
        assertEquals("0aff", bare.getString("id"))
        assertEquals(0, bare.getJSONArray("records").length())
        assertFalse(bare.has("text"))

        // a tag taken away before it is read
        assertEquals("read_failed", read(tag(id, NdefRecord.createTextRecord("en", "x"), present = false)).getString("error"))
    }
}

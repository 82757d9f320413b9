package com.s.e

import android.app.Activity
import android.content.pm.PackageManager
import android.nfc.INfcTag
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.nfc.tech.TagTechnology
import android.os.Bundle
import ca.dalrerix.agnos.sdk.DevListener
import java.lang.reflect.Proxy
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowIsoDep
import org.robolectric.util.ReflectionHelpers

/** L6: Connect's NFC link as the kernel drives it: PCD_DETECT turns reader mode on and waits for the
 *  tag the run hands to the reader callback, PCD_XCHNG sends an APDU to that tag, SET_FIELD off
 *  drops it. The kernel itself (libagnos) is a device part; its requests are given here as bytes.
 *  com.s.e is instrumented so that Connect's System.loadLibrary("agnos") is Robolectric's no-op, as it
 *  is for Android's own libraries; the kernel's natives (ConnectBridge) stay unbound and are not called. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.s.e"])
class ConnectTest {
    private class Events : DevListener {
        val seen = mutableListOf<String>()
        override fun cardPresent() { seen += "present" }
        override fun cardRemoved() { seen += "removed" }
        override fun handleDevEvent(data: ByteArray) { seen += "event ${data[0]}" }
        override fun handleDevRequest(data: ByteArray): ByteArray? { seen += "request ${data[0]}"; return byteArrayOf(0x7F) }
        override fun initializeFailed(message: String) { seen += "failed $message" }
        override fun initializeCompleted() { seen += "completed" }
    }

    /** A contactless card as the radio hands it over: an ISO-DEP tag that stays present. */
    private fun card(): Tag {
        val service = Proxy.newProxyInstance(INfcTag::class.java.classLoader, arrayOf(INfcTag::class.java)) { _, m, _ ->
            when (m.returnType) { Int::class.javaPrimitiveType -> 0; Boolean::class.javaPrimitiveType -> true; else -> null }
        } as INfcTag
        return Tag(byteArrayOf(0x08, 0x12, 0x34, 0x56), intArrayOf(TagTechnology.NFC_A, TagTechnology.ISO_DEP),
            arrayOf(Bundle(), Bundle()), 1, 0L, service)
    }

    @Test
    fun detectsTheTagAndExchangesAnApdu() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val adapter = NfcAdapter.getDefaultAdapter(activity)
        shadowOf(adapter).setEnabled(true)
        val events = Events()
        val connect = Connect(events)
        connect.attach(activity)

        // The kernel asks for a card (PCD_DETECT, timeout 5 s in 100 ms units) on its own thread.
        val kernel = Executors.newSingleThreadExecutor()
        val detect = kernel.submit(Callable { connect.onRequest(byteArrayOf(11, 50)) })
        var callback: NfcAdapter.ReaderCallback? = null
        val until = System.currentTimeMillis() + 5000
        while (callback == null && System.currentTimeMillis() < until) {
            callback = ReflectionHelpers.getField(shadowOf(adapter), "readerCallback")
            Thread.sleep(10)
        }
        callback!!.onTagDiscovered(card())
        assertArrayEquals(byteArrayOf(2), detect.get(5, TimeUnit.SECONDS))
        assertEquals(listOf("present"), events.seen)

        // The card answers the SELECT of the PPSE with its FCI and 90 00.
        val isoDep: IsoDep = ReflectionHelpers.getField(connect, "isoDep")
        val fci = byteArrayOf(0x6F, 0x04, 0x84.toByte(), 0x02, 0x32, 0x50, 0x90.toByte(), 0x00)
        Shadow.extract<ShadowIsoDep>(isoDep).setTransceiveResponse(fci)
        val select = byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x00, 0x0E) + "2PAY.SYS.DDF01".toByteArray() + byteArrayOf(0x00)
        assertArrayEquals(fci, connect.onRequest(byteArrayOf(13) + select))

        // Requests the link does not serve go to the listener.
        assertArrayEquals(byteArrayOf(0x7F), connect.onRequest(byteArrayOf(10)))

        // The kernel switches the field off: the link drops the card, and an exchange gets no answer.
        connect.onEvent(byteArrayOf(15, 0))
        assertNull(connect.onRequest(byteArrayOf(13) + select))
        kernel.shutdownNow()
    }

    @Test
    fun noReaderWithoutNfc() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = Events()
        val connect = Connect(events)
        connect.attach(activity)
        connect.setShowToasts(false)
        // No NFC hardware: no reader mode, "no card" (0).
        assertArrayEquals(byteArrayOf(0), connect.onRequest(byteArrayOf(11, 1)))
        connect.initialize(true)
        assertEquals(listOf("failed NFC Adapter Check failed"), events.seen)
    }
}

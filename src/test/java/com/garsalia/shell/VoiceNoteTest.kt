package com.garsalia.shell

import android.Manifest
import android.os.Looper
import java.io.File
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaRecorder

/** J17: a voice note is recorded, then uploaded to the node's /api_note_audio. */
@RunWith(RobolectricTestRunner::class)
class VoiceNoteTest : NodeTest() {
    private fun MainActivity.lastJs(): String? = shadowOf(web).lastEvaluatedJavascript

    private fun MainActivity.lastResult(): JSONObject =
        JSONObject(JSONTokener(lastJs()!!.substringAfter("](").removeSuffix(")")).nextValue() as String)

    /** Runs the UI thread until the upload thread's callback has arrived (at most 10 s). */
    private fun MainActivity.awaitCallback(before: String?) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (lastJs() != before) return
            Thread.sleep(25)
        }
    }

    /** Starts a note; the microphone's output (the recorder's file) is [audio], or nothing. */
    private fun MainActivity.record(audio: ByteArray?): File {
        bridge.startVoiceNote("onNote")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("""{"recording":true}""", lastResult().toString())
        val file = File(shadowOf(bridge.voiceNoteRecorder!!.recorder!!).outputPath)
        if (audio != null) file.writeBytes(audio)
        return file
    }

    @Test
    fun aRecordedNoteIsUploadedAndTheNodeHoldsIt() {
        val main = startMain("tok-ana-7f3c91")
        shadowOf(main.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val audio = ByteArray(4096) { (it * 31).toByte() }
        // Starting again while a note records lets the first recorder go.
        main.bridge.startVoiceNote("onNote")
        val first = main.bridge.voiceNoteRecorder!!.recorder!!
        val file = main.record(audio)
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(first).state)
        assertEquals(main.cacheDir, file.parentFile)
        assertTrue(file.exists())

        val before = main.lastJs()
        main.bridge.finishVoiceNote("note-17", "onNote")
        main.awaitCallback(before)
        assertEquals(true, main.lastResult().getBoolean("audio_uploaded"))
        val held = node.uploads.last()
        assertEquals("note-17-" + file.name, held.name)
        assertEquals("ana", held.parentFile.name)
        assertArrayEquals(audio, held.readBytes())
        assertNull(lastRequest("/api_note_audio").requestUrl!!.queryParameter("token"))
        // Uploaded, so the local copy is gone.
        assertFalse(file.exists())
    }

    @Test
    fun noRecordingGivesNoAudioAndARefusedUploadKeepsTheFile() {
        val main = startMain("tok-ana-7f3c91")
        main.bridge.startVoiceNote("onNote")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("mic_permission_requested", main.lastResult().getString("error"))
        shadowOf(main.application).grantPermissions(Manifest.permission.RECORD_AUDIO)

        // Never started, and started but nothing reached the file: both are no audio.
        main.bridge.finishVoiceNote("note-18", "onNote")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("""{"audio_uploaded":false,"error":"no_audio"}""", main.lastResult().toString())
        main.record(null)
        main.bridge.finishVoiceNote("note-18", "onNote")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("""{"audio_uploaded":false,"error":"no_audio"}""", main.lastResult().toString())

        // A session the node does not know: the upload is refused and the file stays for a retry.
        main.bridge.saveToken("tok-gone")
        val uploads = node.uploads.size
        val file = main.record(ByteArray(512) { 7 })
        val before = main.lastJs()
        main.bridge.finishVoiceNote("note-19", "onNote")
        main.awaitCallback(before)
        val result = main.lastResult()
        assertEquals(false, result.getBoolean("audio_uploaded"))
        assertEquals("endpoint_unavailable", result.getString("error"))
        assertEquals(file.absolutePath, result.getString("local"))
        assertTrue(file.exists())
        assertEquals(uploads, node.uploads.size)
    }
}

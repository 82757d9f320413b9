package com.garsalia.shell

import android.Manifest
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

/** J18: the page's speech recognition and text-to-speech through the bridge. */
@RunWith(RobolectricTestRunner::class)
class PageSpeechTest {
    /** The JSON the page's callback got last ("window['cb'] && window['cb'](\"{...}\")"). */
    private fun MainActivity.lastEvent(): JSONObject =
        JSONObject(JSONTokener(shadowOf(web).lastEvaluatedJavascript.substringAfter("](").removeSuffix(")")).nextValue() as String)

    private fun results(text: String) = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) }

    private fun recognizer() = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())

    @Test
    fun recognitionEventsReachThePageAndSpeakSaysTheFirstSentence() {
        val main = startMain("tok-ana-7f3c91")
        shadowOf(main.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        main.bridge.startVoice("onVoice")
        idle()
        assertEquals("free_form", recognizer().lastRecognizerIntent.getStringExtra("android.speech.extra.LANGUAGE_MODEL"))
        recognizer().triggerOnPartialResults(results("two flat"))
        idle()
        assertEquals("""{"type":"partial","text":"two flat","code":""}""", main.lastEvent().toString())
        recognizer().triggerOnResults(results("two flat whites for table 4"))
        idle()
        assertEquals("""{"type":"final","text":"two flat whites for table 4","code":""}""", main.lastEvent().toString())
        main.bridge.stopVoice()
        idle()

        main.bridge.speak("Good morning. Your shift starts at nine.")
        idle()
        val tts = shadowOf(main.bridge.textToSpeech!!)
        // The engine is still starting: nothing can be said yet, and nothing is lost.
        assertNull(tts.lastSpokenText)
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("Good morning. Your shift starts at nine.", tts.lastSpokenText)
        main.bridge.speak("Table 4 is ready.")
        idle()
        assertEquals(listOf("Good morning. Your shift starts at nine.", "Table 4 is ready."), tts.spokenTextList)
        main.bridge.stopSpeak()
        idle()
        assertTrue(tts.isStopped)
    }

    @Test
    fun missingMicRecognizerErrorsAvailabilityAndAFailedEngine() {
        val main = startMain("tok-ana-7f3c91")
        // No microphone permission: it is asked for, and the page hears why nothing listens.
        main.bridge.startVoice("onVoice")
        idle()
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(main).lastRequestedPermission.requestedPermissions.single())
        assertEquals("mic_permission_requested", main.lastEvent().getString("code"))
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer())

        shadowOf(main.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        main.bridge.startVoice("onVoice")
        idle()
        recognizer().triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        idle()
        assertEquals("""{"type":"error","text":"","code":"no_match"}""", main.lastEvent().toString())
        recognizer().triggerOnError(SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS)
        idle()
        assertEquals("permission", main.lastEvent().getString("code"))

        // Available only when the device has a recognition service.
        assertFalse(main.bridge.voiceAvailable())
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(RecognitionService.SERVICE_INTERFACE),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "com.example.asr"; name = "com.example.asr.Recognizer" } })
        assertTrue(main.bridge.voiceAvailable())

        // An engine that fails to start says nothing, even what was asked before.
        main.bridge.speak("Hello.")
        idle()
        val tts = shadowOf(main.bridge.textToSpeech!!)
        tts.onInitListener.onInit(TextToSpeech.ERROR)
        main.bridge.speak("Anyone there?")
        idle()
        assertNull(tts.lastSpokenText)
    }
}

package com.garsalia.shell

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import com.google.gson.JsonObject
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import stubs.node.Node

/** J19: the voice assistant service, started by MainActivity once signed in, against the node. */
@RunWith(RobolectricTestRunner::class)
class VoiceServiceTest {
    private lateinit var node: Node
    private var controller: ServiceController<VoiceService>? = null
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before fun start() { node = Node.start() }
    @After fun stop() { controller?.destroy(); node.close() }

    /** Signs in as ana with the microphone allowed and an accelerometer, and runs the service MainActivity started. */
    private fun startAssistant(): VoiceService {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        startMain("tok-ana-7f3c91")
        val intent = shadowOf(app).nextStartedService
        assertEquals(VoiceService::class.java.name, intent.component!!.className)
        controller = Robolectric.buildService(VoiceService::class.java, intent).create().startCommand(0, 1)
        val service = controller!!.get()
        idleMainUntil { node.sockets.any { it.user?.username == "ana" } }
        return service
    }

    private fun say(text: String) {
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
            .triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) })
    }

    /** Presses the assistant notification's Talk action; the system hands its intent to the running service. */
    private fun talk() {
        app.getSystemService(NotificationManager::class.java)!!.activeNotifications.single { it.id == 4301 }
            .notification.actions.single { it.title == "Talk" }.actionIntent.send()
        controller!!.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
    }

    private fun intents() = node.frames.map { it.second }.filter { it.get("verb").asString == "voice.intent" }

    private fun notificationText(): String = app.getSystemService(NotificationManager::class.java)!!.activeNotifications
        .single { it.id == 4301 }.notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    @Test
    fun assistantResumesSpeaksPushesAnswersRequestsAndStopsOnAThrow() {
        val service = startAssistant()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals(listOf("hello", "auth.resume"), node.frames.take(2).map { it.second.get("verb").asString })
        assertEquals("Listening for “Hey Quillo”", shadowOf(service).lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        node.push("ana", "assistant.notify", JsonObject().apply { addProperty("text", "Table 4 is waiting.") })
        idleMainUntil { tts.lastSpokenText == "Table 4 is waiting." }

        talk()
        assertEquals("Listening…", notificationText())
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).lastRecognizerIntent.action)
        say("what are my workspaces")
        idleMainUntil { tts.spokenTextList.size == 3 }
        val sent = intents().single().getAsJsonObject("data")
        assertEquals("what are my workspaces", sent.get("text").asString)
        // The streamed sentence, then the whole answer in its place.
        assertEquals(listOf("Table 4 is waiting.", "You have 1 workspace: Garsalia.", "You have 1 workspace: Garsalia."), tts.spokenTextList)
        assertEquals(TextToSpeech.QUEUE_FLUSH, tts.queueMode)
        assertEquals("Speaking…", notificationText())
        // No native function caller here: the server's function calling answered.
        assertSame(TapToPayDevice, service.functionCaller)

        // A thrown phone: a hard push, then free fall.
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        idleMainUntil { sensors.listeners.isNotEmpty() }
        assertFalse(tts.isStopped)
        val accel = app.getSystemService(SensorManager::class.java)!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accel, floatArrayOf(30f, 4f, 9f)).build())
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accel, floatArrayOf(0.5f, 0.2f, 1f)).build())
        assertTrue(tts.isStopped)
    }

    @Test
    fun toolCallsAndTheUnknownToolFallbackAndOnlyTheAwaitedAnswerIsSpoken() {
        val service = startAssistant()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // An on-device caller that picks a tool from the words (the model itself can't run here).
        service.functionCaller = RequestFactory { text ->
            if ("workspace" in text) ToolCall("list_workspaces", JSONObject()) else ToolCall("open_till", JSONObject().put("till", 2))
        }
        talk()
        say("list my workspaces")
        idleMainUntil { tts.lastSpokenText == "You have 1 workspace: Garsalia." }
        val call = node.frames.map { it.second }.single { it.get("verb").asString == "tool.execute" }.getAsJsonObject("data")
        assertEquals("list_workspaces", call.get("tool").asString)
        assertEquals("list my workspaces", call.get("text").asString)
        assertTrue(intents().isEmpty())

        // The node has no such tool: the words go again as a voice intent, and its answer is spoken.
        talk()
        say("open till two")
        idleMainUntil { tts.lastSpokenText?.startsWith("You said: open till two.") == true }
        assertEquals("open till two", intents().single().getAsJsonObject("data").get("text").asString)

        // An answer for an utterance nobody is waiting for is not spoken.
        val spoken = tts.spokenTextList.size
        node.push("ana", "voice.answer", JsonObject().apply { addProperty("utterance_id", "u-0"); addProperty("speak", "Stale answer.") })
        node.push("ana", "assistant.notify", JsonObject().apply { addProperty("text", "Marker.") })
        idleMainUntil { tts.lastSpokenText == "Marker." }
        assertEquals(spoken + 1, tts.spokenTextList.size)
    }
}

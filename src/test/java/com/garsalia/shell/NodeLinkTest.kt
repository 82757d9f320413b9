package com.garsalia.shell

import android.Manifest
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.speech.SpeechRecognizer
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import stubs.node.Node

/** J21: the node link (ShellConnection) of the services: resume, queue, replies by rid, reconnect. */
@RunWith(RobolectricTestRunner::class)
class NodeLinkTest {
    private lateinit var node: Node
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val main get() = shadowOf(Looper.getMainLooper())

    @Before fun start() { node = Node.start() }
    @After fun stop() { node.close() }

    private fun verbs() = node.frames.map { it.second.get("verb").asString }

    @Test
    fun theLinkReconnectsAfterTheNodeDropsItAndFlushesItsQueue() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        startMain("tok-ana-7f3c91")
        val controller = Robolectric.buildService(VoiceService::class.java, shadowOf(app).nextStartedService).create()
        val service = controller.get()
        val link = service.client!!
        idleMainUntil { node.sockets.any { it.user?.username == "ana" } }

        // The node drops the link (a close, as a node going away sends).
        node.sockets.single().close()
        // Noticed at once (not when the next pings go unanswered, 10 s later).
        idleMainUntil(2_000) { !link.connected }
        // A request spoken meanwhile waits in the queue.
        service.startListening()
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
            .triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("what are my workspaces")) })
        idleMainUntil { link.pendingMessages.size == 1 }
        assertFalse(verbs().contains("voice.intent"))

        // After the backoff (at most 1.75 s for the first retry) it is back, signed in, and the queue goes out.
        main.idleFor(Duration.ofMillis(1750))
        idleMainUntil { verbs().contains("voice.intent") }
        assertEquals(listOf("hello", "auth.resume", "hello", "auth.resume", "voice.intent"), verbs().take(5))
        assertEquals("ana", node.sockets.single().user!!.username)
        assertEquals(0, link.retryAttempt)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        idleMainUntil { tts.lastSpokenText == "You have 1 workspace: Garsalia." }
        controller.destroy()
    }

    private val quiet = object : WebCallback {
        val got = ArrayList<String>()
        override fun onPayload(json: JSONObject, extraPayload: String, defaultValue: Boolean) { got.add("payload $extraPayload $json") }
        override fun onError(error: String, error2: String) { got.add("error $error $error2") }
        override fun onStart() { got.add("start") }
        override fun onStop() { got.add("stop") }
        override fun onStatus(status: String, message: String) { got.add("status $status $message") }
        override fun onEvent(status: String, message: JSONObject) { got.add("event $status ${message.optString("code")}") }
    }

    @Test
    fun backoffGrowsToItsCapAndStopsWhenStopped() {
        val c = ShellConnection("wss://dev.app.example/ws", "business", "0.1", { "" }, quiet)
        val delays = (1..7).map {
            ShellConnection.scheduleReconnect(c)
            main.idle() // the onStart notice
            val d = main.nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis()
            c.handler.removeCallbacksAndMessages(null)
            d
        }
        val floors = listOf(1000L, 2000L, 4000L, 8000L, 16000L, 16000L, 16000L)
        for ((d, floor) in delays.zip(floors)) assertTrue("$delays", d >= floor && d < floor + 750)
        assertEquals(List(7) { "start" }, quiet.got)

        c.stopped = true
        ShellConnection.scheduleReconnect(c)
        main.idle()
        assertEquals(Duration.ZERO, main.nextScheduledTaskTime)
        assertEquals(8, quiet.got.size)
    }

    @Test
    fun offlineQueueRulesAndRepliesRoutedByRid() {
        // Offline: voice intents queue, health reports queue up to 64, other verbs are dropped.
        val c = ShellConnection("wss://dev.app.example/ws", "business", "0.1", { "" }, quiet)
        repeat(70) { c.sendHealthReport(JSONObject(), JSONArray()) }
        c.sendVerb("voice.ack", JSONObject())
        c.sendVoiceIntent("where was I", "u-1")
        assertEquals(65, c.pendingMessages.size)
        assertEquals("voice.intent", c.pendingMessages.last().getString("verb"))

        // No token: no auth.resume; the queue goes out after the hello, and the node's refusal of the
        // intent comes back by its rid to that utterance, not as an auth error.
        c.pendingMessages.subList(0, 64).clear()
        c.connect()
        idleMainUntil { quiet.got.any { it.startsWith("error") } }
        assertEquals(listOf("hello", "voice.intent"), verbs())
        assertEquals(listOf("stop", "error u-1 Sign in first."), quiet.got)
        assertTrue(c.pendingRequests.isEmpty())

        // A failed reply nobody waits for is an auth error.
        c.sendVerb("health.report", JSONObject())
        idleMainUntil { quiet.got.size == 3 }
        assertEquals("event auth.error not_authenticated", quiet.got[2])
        c.stopped = true
        c.socket?.close(1000, "bye")
    }
}

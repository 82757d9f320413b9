package com.garsalia.shell

import android.os.Looper
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.node.Node
import stubs.node.NodeSocket

/** ShellConnection's hello + auth.resume reach the backend replacement (stubs/node) over wss. */
@RunWith(RobolectricTestRunner::class)
class NodeSocketTest {
    private lateinit var node: Node
    private val events = ArrayList<Pair<String, JSONObject>>()
    private val listener = object : WebCallback {
        override fun onPayload(json: JSONObject, extraPayload: String, defaultValue: Boolean) {}
        override fun onError(error: String, error2: String) {}
        override fun onStart() {}
        override fun onStop() {}
        override fun onStatus(status: String, message: String) {}
        override fun onEvent(status: String, message: JSONObject) { events.add(status to message) }
    }

    @Before fun start() { node = Node.start() }
    @After fun stop() { node.close() }

    /** Idles the main looper (where ShellConnection posts its deliveries) until [done], at most 10 s. */
    private fun socket(): NodeSocket? = node.sockets.firstOrNull()

    @Test
    fun helloAndResumeReachTheNode() {
        val c = ShellConnection("wss://dev.app.example/ws", "business", "0.1", { "tok-ana-7f3c91" }, listener)
        c.connect()
        idleMainUntil { socket()?.user != null }
        val s = socket()!!
        assertEquals("business", s.hello!!.get("app").asString)
        assertEquals(listOf("hello", "auth.resume"), node.frames.take(2).map { it.second.get("verb").asString })
        assertEquals("tok-ana-7f3c91", node.frames[1].second.getAsJsonObject("data").get("token").asString)
        assertEquals("ana", s.user!!.username)
        // A push the node sends reaches the connection's listener.
        node.push("ana", "assistant.notify", com.google.gson.JsonObject().apply { addProperty("text", "Shift starts at nine") })
        idleMainUntil { events.any { it.first == "assistant.notify" } }
        assertEquals("Shift starts at nine", events.first { it.first == "assistant.notify" }.second.getString("text"))
        c.stopped = true
        c.socket?.close(1000, "bye")
    }

    @Test
    fun unknownTokenBecomesAuthError() {
        val c = ShellConnection("wss://dev.app.garsalia.com/ws", "work", "0.1.0", { "tok-gone" }, listener)
        c.connect()
        idleMainUntil { events.any { it.first == "auth.error" } }
        assertEquals("invalid_token", events.first { it.first == "auth.error" }.second.getString("code"))
        c.stopped = true
        c.socket?.close(1000, "bye")
    }
}

/*
 * connect opens an OkHttp WebSocket whose ShellSocketListener sets connected and flushes
 * pendingMessages on open. Health reports and voice intents made while offline wait in that list,
 * while sendVerb drops them. Closes and failures end in scheduleReconnect, which posts
 * DispatchTask work to the main-thread handler, one run at once and one after a backoff delay.
 * Setting stopped blocks new connects and further delayed retries.
 */
package com.garsalia.shell

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlin.ranges.coerceAtMost
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import org.json.JSONArray
import org.json.JSONObject

/**
 * Owns the WebSocket connection, the queue of outgoing requests and
 * the request-id counter. The auth token comes from [tokenProvider].
 */
class ShellConnection(
    val wsUrl: String,
    val app: String,
    val shellVersion: String,
    val tokenProvider: () -> String,
    @JvmField val listener: WebCallback
) {
    /**
     * A ping every 5 seconds checks the link, and a read timeout of 0 turns off the read deadline
     * so an idle socket stays open.
     */
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .pingInterval(5, TimeUnit.SECONDS)
        .readTimeout(0, TimeUnit.MILLISECONDS)
        .build()

    /**
     * Runs posted deliveries and reconnect tasks on the main thread, away from OkHttp's socket
     * thread.
     */
    val handler = Handler(Looper.getMainLooper())
    val pendingMessages = ArrayList<JSONObject>()
    val pendingUtterances = HashSet<String>()

    // Request id -> utterance id, used to route responses.
    val pendingRequests = HashMap<String, String>()

    var socket: WebSocket? = null
    @Volatile var connected = false
    @Volatile var stopped = false
    var requestCounter = 0
    var retryAttempt = 0

    fun connect() {
        if (stopped) return
        if (connected) return
        val request = Request.Builder().url(wsUrl).build()
        socket = httpClient.newWebSocket(request, ShellSocketListener(this))
    }

    /**
     * Ids run c-1, c-2 and so on for the life of this object; the counter is not reset on
     * reconnect.
     */
    fun nextRid(): String {
        requestCounter += 1
        return "c-$requestCounter"
    }

    fun sendJson(msg: JSONObject) {
        // Drops msg when there is no socket or the link is not open; only sendHealthReport and
        // sendVoiceIntent queue instead.
        val s = socket ?: return
        if (!connected) return
        s.send(msg.toString())
    }

    fun sendHealthReport(device: JSONObject, samples: JSONArray) {
        val msg = JSONObject()
            .put("rid", nextRid())
            .put("verb", "health.report")
            .put("v", 1)
            .put("data", JSONObject().put("device", device).put("samples", samples))
        // A health report is queued only while fewer than 64 messages wait; after that it is
        // dropped.
        if (connected) sendJson(msg) else if (pendingMessages.size < 64) pendingMessages.add(msg)
    }

    /**
     * Sends a voice.intent request, or queues it until the connection
     * is open.
     */
    fun sendVoiceIntent(text: String, utteranceId: String) {
        val rid = nextRid()
        // Registered before sending so a reply carrying this rid can be routed to the utterance;
        // the listener removes the entry when the reply arrives.
        pendingRequests[rid] = utteranceId
        val msg = JSONObject()
            .put("rid", rid)
            .put("verb", "voice.intent")
            .put("v", 1)
            .put(
                "data",
                JSONObject().put("text", text).put("utterance_id", utteranceId)
            )
        // Voice intents are queued with no size limit.
        if (connected) sendJson(msg) else pendingMessages.add(msg)
    }

    fun sendVerb(verb: String, data: JSONObject) {
        val msg = JSONObject()
            .put("rid", nextRid())
            .put("verb", verb)
            .put("v", 1)
            .put("data", data)
        sendJson(msg)
    }

    companion object {
        @JvmStatic
        fun scheduleReconnect(c: ShellConnection) {
            c.connected = false
            c.socket = null
            // This post happens even when stopped is set; only the delayed retry below is skipped.
            c.handler.post(DispatchTask(c, 0))
            if (c.stopped) return
            // Exponential backoff with random jitter, capped at 30 s.
            c.retryAttempt = (c.retryAttempt + 1).coerceAtMost(12)
            val exp = 1L shl c.retryAttempt.coerceAtMost(5)
            val capped = (500L * exp).coerceAtMost(30000L)
            val jitter = Random.nextLong(0L, 750L)
            // Attempt 1 gives 500 × 2 = 1000 ms and attempt 3 gives 4000 ms; from attempt 5 the
            // exponent stays at 5, so the base holds at 16000 ms, plus 0 to 749 ms of jitter.
            c.handler.postDelayed(DispatchTask(c, 1), capped + jitter)
        }
    }
}

/*
 * OkHttp callbacks drive the shared ShellConnection state: onOpen marks it connected, resets the
 * retry count, sends hello, and sends auth.resume when the token is non-empty, then flushes the
 * queued messages. onMessage parses each frame on OkHttp's thread and posts the delivery to the
 * connection's main-thread handler, so listener callbacks run on the UI thread.
 */
package com.garsalia.shell

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

/**
 * WebSocketListener that routes server frames: pushes (`push` key),
 * responses to pending requests (`rid`), and failed replies, which
 * are reported to the listener as `auth.error`. Closes and failures
 * schedule a reconnect with exponential backoff.
 */
class ShellSocketListener(
    private val client: ShellConnection
) : WebSocketListener() {
    override fun onOpen(webSocket: WebSocket, response: Response) {
        val c = client
        // Set before sending, because sendJson drops every frame while connected is false.
        c.connected = true
        c.retryAttempt = 0
        c.sendVerb(
            "hello",
            JSONObject()
                .put("protocol", 1)
                .put("app", c.app)
                .put("shell", c.shellVersion)
                .put("spa", JSONObject.NULL)
                .put("platform", "android")
        )
        val token = c.tokenProvider()
        if (token.isNotEmpty()) {
            c.sendVerb("auth.resume", JSONObject().put("token", token))
        }
        // Sending from a snapshot taken before the clear leaves pendingMessages empty once the
        // flush starts.
        val queued = ArrayList(c.pendingMessages)
        c.pendingMessages.clear()
        for (m in queued) {
            c.sendJson(m)
        }
        // Posted after the flush, so it runs once hello, auth.resume and the queued messages have
        // been handed to the socket.
        c.handler.post(DispatchTask(c, 2))
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        val c = client
        // A frame that is not a JSON object is ignored.
        val msg = try { JSONObject(text) } catch (e: Exception) { return }
        val push = msg.optString("push", "")
        if (push.isNotEmpty()) {
            val data = msg.optJSONObject("data") ?: JSONObject()
            when (push) {
                "voice.answer.delta" ->
                    c.handler.post(PendingDelivery(c, data, 1))
                "voice.answer" -> {
                    // Deliver the answer, then acknowledge it.
                    val utteranceId = data.optString("utterance_id")
                    c.pendingUtterances.add(utteranceId)
                    c.handler.post(EventDelivery(c, utteranceId, data, 1))
                    c.pendingUtterances.remove(utteranceId)
                    // The ack is sent on this thread right after posting, so it can go out before
                    // the main-thread delivery has run.
                    c.sendVerb("voice.ack",
                        JSONObject().put("utterance_id", utteranceId))
                }
                else -> c.handler.post(EventDelivery(c, push, data, 2))
            }
            return
        }
        val rid = msg.optString("rid", "")
        if (rid.isNotEmpty()) {
            // Only rids registered by sendVoiceIntent are routed here; the removed value is the
            // utterance id, passed to EventDelivery as verb. Replies to sendVerb rids fall through
            // to the ok check.
            if (c.pendingRequests.containsKey(rid)) {
                val verb = c.pendingRequests.remove(rid) ?: ""
                c.handler.post(EventDelivery(c, verb, msg, 0))
                return
            }
        }
        // For "ok":true, optInt cannot read a boolean and returns the fallback 1, so nothing is
        // posted. For "ok":false or "ok":0 the result is 0, and the error object, or an empty one
        // when it is missing, is delivered as kind 0.
        if (msg.has("ok") && msg.optInt("ok", if (msg.optBoolean("ok", false)) 1 else 0) != 1) {
            c.handler.post(
                PendingDelivery(c, msg.optJSONObject("error") ?: JSONObject(), 0)
            )
        }
    }

    /** The node closes the link: the close is answered, so onClosed follows and the reconnect is scheduled. */
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(code, null)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        // A clean close reconnects through the same backoff as a failure.
        ShellConnection.scheduleReconnect(client)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        ShellConnection.scheduleReconnect(client)
    }
}

/*
 * The node link of the backend replacement (see Node.kt): one of these per wss://<host>/ws
 * connection, speaking the protocol of the app's ShellConnection / ShellSocketListener. The app
 * sends {rid, verb, v, data}; this answers {rid, ok: 1, data} or {rid, ok: 0, error: {code,
 * message}} (an unrouted failure becomes the app's auth.error) and pushes {push, data}.
 * Verbs: hello (protocol 1), auth.resume {token}, health.report {device, samples} (kept),
 * worktrack.location {lat, lng, accuracy_m, at} (kept; leaving the nearest work site's area pushes
 * worktrack.alert), voice.intent {text, utterance_id} (voice.answer.delta pushes, then voice.answer,
 * the text computed from the intent), voice.ack, tool.execute {tool, args, utterance_id, text}.
 * Node.push() sends the other pushes the services handle (assistant.notify, work.alert, reaction).
 */
package stubs.node

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlin.math.roundToLong
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class NodeSocket(private val node: Node, val host: String) : WebSocketListener() {
    @Volatile var socket: WebSocket? = null
    /** The hello's data, once received. */
    @Volatile var hello: JsonObject? = null
    /** The user auth.resume signed in. */
    @Volatile var user: User? = null
    /** Whether the last location report was outside the nearest work site's area. */
    private var outside = false

    override fun onOpen(webSocket: WebSocket, response: Response) {
        socket = webSocket
        node.sockets.add(this)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        val msg = try { JsonParser.parseString(text).asJsonObject } catch (e: Exception) { return }
        node.frames.add((user?.username ?: "") to msg)
        val rid = msg.str("rid") ?: ""
        val verb = msg.str("verb") ?: return fail(rid, "bad_request", "No verb.")
        val data = msg.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        when (verb) {
            "hello" -> {
                if (data.get("protocol")?.asInt != 1) return fail(rid, "unsupported_protocol", "This node speaks protocol 1.")
                hello = data
                ok(rid, obj("protocol" to 1, "node" to "stand-in", "app" to data.str("app"), "quiet" to true))
            }
            "auth.resume" -> {
                if (hello == null) return fail(rid, "hello_first", "Send hello first.")
                val u = node.data.userByToken(data.str("token"))
                    ?: return fail(rid, "invalid_token", "Your session has ended. Sign in again.")
                user = u
                ok(rid, obj("user" to u.username, "workspaces" to node.data.workspacesOf(u).map { it.slug }, "quiet" to true))
            }
            else -> {
                val u = user ?: return fail(rid, "not_authenticated", "Sign in first.")
                signedIn(u, rid, verb, data)
            }
        }
    }

    private fun signedIn(u: User, rid: String, verb: String, data: JsonObject) {
        when (verb) {
            "health.report" -> {
                val samples = data.get("samples")?.takeIf { it.isJsonArray }?.asJsonArray
                    ?: return fail(rid, "bad_request", "No samples.")
                node.healthReports.add(u.username to data)
                ok(rid, obj("stored" to samples.size(), "quiet" to true))
            }
            "worktrack.location" -> {
                if (data.get("lat") == null || data.get("lng") == null) return fail(rid, "bad_request", "No position.")
                node.locations.add(u.username to data)
                val near = node.nearestSite(u, data)
                ok(rid, obj("stored" to true, "site" to near?.first?.slug, "distance_m" to near?.second?.roundToLong(), "quiet" to true))
                if (near != null) {
                    val (ws, d) = near
                    val out = d > ws.site!!.radiusM
                    if (out && !outside) {
                        sendPush("worktrack.alert", obj("title" to "Away from ${ws.name}",
                            "text" to "You are ${d.roundToLong()} m from ${ws.name}, outside its ${ws.site.radiusM.roundToLong()} m area.",
                            "site" to ws.slug, "distance_m" to d.roundToLong()))
                    }
                    outside = out
                }
            }
            "voice.intent" -> {
                val text = data.str("text") ?: return fail(rid, "bad_request", "No text.")
                val utterance = data.str("utterance_id") ?: return fail(rid, "bad_request", "No utterance_id.")
                ok(rid, obj("utterance_id" to utterance, "status" to "accepted", "quiet" to true))
                val (tool, args) = intent(text)
                val result = tool?.let { node.runTool(u, it, args, text) }
                val speak = result?.speak?.takeIf { it.isNotBlank() }
                    ?: "You said: $text. I can look up a barcode, list your workspaces, tell you your steps, heart rate or sleep, or where you last were."
                // The answer streams sentence by sentence, then comes whole.
                for (part in speak.split(Regex("(?<=[.!?])\\s+"))) {
                    sendPush("voice.answer.delta", obj("utterance_id" to utterance, "text" to part))
                }
                sendPush("voice.answer", obj("utterance_id" to utterance, "speak" to speak, "text" to speak, "tool" to tool,
                    "result" to result?.result, "status" to "done"))
            }
            "voice.ack" -> ok(rid, obj("utterance_id" to data.str("utterance_id"), "quiet" to true))
            "tool.execute" -> {
                val tool = data.str("tool") ?: return fail(rid, "bad_request", "No tool.")
                val args = data.get("args")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
                val utterance = data.str("utterance_id")
                val result = node.runTool(u, tool, args, data.str("text") ?: "")
                // VoiceService reads code == unknown_tool from an ok reply's data and falls back to voice.intent.
                if (result == null) ok(rid, obj("utterance_id" to utterance, "tool" to tool, "code" to "unknown_tool", "quiet" to true))
                else ok(rid, obj("utterance_id" to utterance, "tool" to tool, "status" to "done", "speak" to result.speak,
                    "result" to result.result, "quiet" to result.speak.isBlank()))
            }
            else -> fail(rid, "unknown_verb", "Unknown verb $verb.")
        }
    }

    /** The server-side tool an utterance asks for, from its words. */
    private fun intent(text: String): Pair<String?, JsonObject> {
        val t = text.lowercase()
        val barcode = Regex("""\d{8,14}""").find(t)?.value
        return when {
            barcode != null -> "ingredient_lookup" to obj("barcode" to barcode)
            "workspace" in t -> "list_workspaces" to JsonObject()
            "step" in t -> "health_summary" to obj("metric" to "steps")
            "heart" in t || "pulse" in t -> "health_summary" to obj("metric" to "heart_rate")
            "sleep" in t -> "health_summary" to obj("metric" to "sleep")
            "where" in t || "location" in t -> "last_location" to JsonObject()
            "person" in t || "human" in t || "someone" in t -> "escalate" to obj("text" to text)
            else -> null to JsonObject()
        }
    }

    private fun ok(rid: String, data: JsonObject) = send(obj("rid" to rid, "ok" to 1, "data" to data))

    private fun fail(rid: String, code: String, message: String) =
        send(obj("rid" to rid, "ok" to 0, "error" to obj("code" to code, "message" to message)))

    fun sendPush(push: String, data: JsonObject) = send(obj("push" to push, "data" to data))

    private fun send(o: JsonObject) { socket?.send(o.toString()) }

    fun close() { socket?.close(1001, "node stopping") }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(code, null)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { node.sockets.remove(this) }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { node.sockets.remove(this) }
}

/*
 * Backend replacement for "the node", the app's own server (https://dev.app.example,
 * https://dev.app.corvale.example, https://<slug>.app.corvale.example, https://dev.app.garsalia.com
 * or a self-hosted address, and wss://<host>/ws), which can't be had on this machine. It serves
 * exactly what the app's code calls, HTTPS and the WebSocket on one port (443 on this machine's
 * loopback), over OkHttp's mockwebserver:
 *   POST /api_auth_login  username=&password=[&totp=]  (ApiTaskRunnable mode 2, LoginParser)
 *   GET  /api_user_workspaces?token=                    (TaskRunnable kind 12)
 *   POST /api_tool_execute  {tool, args, ...}           (ApiTaskRunnable mode 0, TaskRunnable kind 13)
 *   GET  /api_ingredient_lookup?q=                      (ApiTaskRunnable mode 1)
 *   POST /api_note_audio?note_id=  multipart            (NfcAudioTask kind 0)
 *   GET  /api_stripe_connection_token?token=            (SessionConnectionTokenProvider)
 *   GET  /models/fc/manifest.json, /models/fc/<version>/model.gguf   (TapToPayDevice.loadFunctionCaller)
 *   GET  /ws  WebSocket                                 (ShellConnection, see NodeSocket.kt)
 * The session token comes as ?token= or as a Bearer header. Every answer is computed from the
 * request and stubs/node/data.json (users, passwords, 2-step codes, tokens, workspaces, ingredients,
 * FC model); what the app sends (health reports, locations, audio, escalations) is kept in memory
 * (audio also on disk) for the run. The app reaches it unchanged: a run maps the names to this
 * machine with -Djdk.net.hosts.file=stubs/node/hosts and trusts its certificate (made at build time
 * by tools/node-cert.sh, never committed) with -Djavax.net.ssl.trustStore. Tests use Node.start() / close(); main() runs it for a given time.
 */
package stubs.node

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.net.InetAddress
import java.security.KeyStore
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MultipartReader
import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class User(val username: String, val password: String, val totp: String?, val token: String, val workspaces: List<String>)
class Site(val lat: Double, val lng: Double, val radiusM: Double)
class Workspace(val slug: String, val name: String, val host: String?, val site: Site?)

/** The on-device function-calling model: a stand-in file ("GGUF" and bytes drawn from SHA-256 of the version), no real weights. */
class FcModel(val version: String, size: Int) {
    val bytes: ByteArray = ByteArray(size).also { out ->
        val seed = "GGUF$version".toByteArray()
        var block = 0
        while (block * 32 < size) {
            val d = MessageDigest.getInstance("SHA-256").digest(seed + block.toString().toByteArray())
            System.arraycopy(d, 0, out, block * 32, minOf(32, size - block * 32)); block++
        }
        System.arraycopy(seed, 0, out, 0, minOf(seed.size, size))
    }
}

/** stubs/node/data.json, read once at start. */
class NodeData(file: File) {
    val users: List<User>
    val workspaces: List<Workspace>
    val ingredients: JsonObject
    val fcModel: FcModel?

    init {
        val root = JsonParser.parseString(file.readText()).asJsonObject
        users = root.getAsJsonArray("users").map { it.asJsonObject }.map { u ->
            User(u.str("username")!!, u.str("password")!!, u.str("totp"), u.str("token")!!,
                u.getAsJsonArray("workspaces")?.map { it.asString } ?: emptyList())
        }
        workspaces = root.getAsJsonArray("workspaces").map { it.asJsonObject }.map { w ->
            val s = w.getAsJsonObject("site")
            Workspace(w.str("slug")!!, w.str("name") ?: w.str("slug")!!, w.str("host"),
                s?.let { Site(it.get("lat").asDouble, it.get("lng").asDouble, it.get("radius_m").asDouble) })
        }
        ingredients = root.getAsJsonObject("ingredients") ?: JsonObject()
        fcModel = root.getAsJsonObject("fc_model")?.let { FcModel(it.str("version")!!, it.get("bytes").asInt) }
    }

    fun userByToken(token: String?): User? = if (token.isNullOrEmpty()) null else users.firstOrNull { it.token == token }

    fun workspacesOf(user: User): List<Workspace> = user.workspaces.mapNotNull { slug -> workspaces.firstOrNull { it.slug == slug } }

    /** The workspace a host name stands for (its own host, <slug>.app.example, <slug>.app.corvale.example), else null. */
    fun workspaceForHost(host: String): Workspace? = workspaces.firstOrNull {
        host == it.host || host == "${it.slug}.app.example" || host == "${it.slug}.app.corvale.example"
    }
}

class Node private constructor(val data: NodeData, val uploadDir: File) : Closeable {
    private val server = MockWebServer()

    /** What the app sent, kept for the run: (username, message). */
    val healthReports = CopyOnWriteArrayList<Pair<String, JsonObject>>()
    val locations = CopyOnWriteArrayList<Pair<String, JsonObject>>()
    val escalations = CopyOnWriteArrayList<Pair<String, String>>()
    val uploads = CopyOnWriteArrayList<File>()
    /** Every WebSocket frame received, as (username or "", frame). */
    val frames = CopyOnWriteArrayList<Pair<String, JsonObject>>()
    /** Every HTTP request received. */
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    internal val sockets = CopyOnWriteArrayList<NodeSocket>()
    private val counter = AtomicInteger()
    /** A run sets this to have the model download arrive damaged (one byte changed), as a bad transfer would. */
    @Volatile var corruptModel = false

    val port: Int get() = server.port

    private fun serve(port: Int, keyStore: File, password: String) {
        val ks = KeyStore.getInstance("PKCS12")
        FileInputStream(keyStore).use { ks.load(it, password.toCharArray()) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        kmf.init(ks, password.toCharArray())
        // Conscrypt's TLS, the provider Robolectric puts first: the JDK's fails once Conscrypt is
        // registered (on Conscrypt's EC parameters), and a run may start the node before that.
        val tls = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider())
        tls.init(kmf.keyManagers, null, null)
        server.useHttps(tls.socketFactory, false)
        server.protocols = listOf(Protocol.HTTP_1_1)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = try {
                requests.add(request)
                route(request)
            } catch (e: Exception) {
                reply(500, obj("ok" to 0, "error" to "server_error", "message" to e.toString()))
            }
        }
        server.start(InetAddress.getLoopbackAddress(), port)
    }

    override fun close() {
        for (s in sockets) s.close()
        server.shutdown()
    }

    /** Sends a push ({push, data}) to every signed-in socket of [username]; answers how many got it. */
    fun push(username: String, push: String, data: JsonObject): Int {
        val to = sockets.filter { it.user?.username == username }
        to.forEach { it.sendPush(push, data) }
        return to.size
    }

    private fun route(r: RecordedRequest): MockResponse {
        val url = r.requestUrl!!
        val host = (r.getHeader("Host") ?: url.host).substringBefore(':')
        val token = url.queryParameter("token") ?: r.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
        return when ("${r.method} ${url.encodedPath}") {
            "POST /api_auth_login" -> {
                val form = "http://form/?${r.body.readUtf8()}".toHttpUrl()
                login(host, form.queryParameter("username"), form.queryParameter("password"), form.queryParameter("totp"))
            }
            "GET /api_user_workspaces" -> {
                val user = data.userByToken(token) ?: return unauthorized()
                reply(200, obj("workspaces" to data.workspacesOf(user).map { workspaceJson(it) }))
            }
            "POST /api_tool_execute" -> {
                val user = userOf(url.queryParameter("token"), r.getHeader("Authorization")) ?: return unauthorized()
                val body = try { JsonParser.parseString(r.body.readUtf8()).asJsonObject } catch (e: Exception) {
                    return reply(400, obj("ok" to 0, "error" to "bad_json"))
                }
                val tool = body.str("tool") ?: return reply(400, obj("ok" to 0, "error" to "missing_tool"))
                val args = body.getAsJsonObject("args") ?: JsonObject()
                val out = runTool(user, tool, args, body.str("text") ?: "")
                    ?: return reply(400, obj("ok" to 0, "error" to "unknown_tool", "code" to "unknown_tool", "tool" to tool))
                reply(200, obj("ok" to 1, "tool" to tool, "result" to out.result, "speak" to out.speak))
            }
            "GET /api_ingredient_lookup" -> {
                data.userByToken(token) ?: return unauthorized()
                val q = url.queryParameter("q")?.trim()
                if (q.isNullOrEmpty()) return reply(400, obj("error" to "missing_q"))
                val found = ingredient(q) ?: return reply(404, obj("error" to "not_found", "q" to q))
                reply(200, found)
            }
            "POST /api_note_audio" -> noteAudio(r, data.userByToken(token) ?: return unauthorized(), url.queryParameter("note_id"))
            "GET /api_stripe_connection_token" -> {
                val user = data.userByToken(token) ?: return unauthorized()
                val n = counter.incrementAndGet()
                reply(200, obj("secret" to "pst_standin_" + sha256("${user.token}:$n").take(24)))
            }
            "GET /models/fc/manifest.json" -> {
                val m = data.fcModel ?: return reply(404, obj("error" to "not_found"))
                reply(200, obj("version" to m.version, "model" to obj("url" to "https://$host/models/fc/${m.version}/model.gguf",
                    "sha256" to sha256(m.bytes), "bytes" to m.bytes.size)))
            }
            "GET /models/fc/${data.fcModel?.version}/model.gguf" -> {
                val b = data.fcModel!!.bytes.copyOf()
                if (corruptModel) b[b.size / 2] = (b[b.size / 2] + 1).toByte()
                MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(okio.Buffer().write(b))
            }
            "GET /ws" -> {
                if (!r.getHeader("Upgrade").equals("websocket", ignoreCase = true)) return reply(400, obj("error" to "websocket_only"))
                MockResponse().withWebSocketUpgrade(NodeSocket(this, host))
            }
            else -> reply(404, obj("error" to "not_found", "path" to url.encodedPath))
        }
    }

    /** Token from the query and the Bearer header; when both are there they must agree. */
    private fun userOf(query: String?, authorization: String?): User? {
        val bearer = authorization?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()
        if (query != null && bearer != null && query != bearer) return null
        return data.userByToken(query ?: bearer)
    }

    // Wrong password and 2-step answers are 200s with success=false: LoginParser reads them (a non-200 shows "Server returned N").
    private fun login(host: String, username: String?, password: String?, totp: String?): MockResponse {
        if (username.isNullOrEmpty() || password.isNullOrEmpty()) return reply(400, obj("success" to false, "error" to "missing_parameter"))
        val user = data.users.firstOrNull { it.username.equals(username, ignoreCase = true) && it.password == password }
            ?: return reply(200, obj("success" to false, "error" to "Wrong login or password"))
        // A workspace's own host (team sign-in) takes its members only.
        val ws = data.workspaceForHost(host)
        if (ws != null && ws.slug !in user.workspaces) return reply(200, obj("success" to false, "error" to "Not a member of ${ws.name}"))
        if (user.totp != null) {
            if (totp.isNullOrBlank()) return reply(200, obj("success" to false, "needs_totp" to true, "error" to "totp_required"))
            if (totp.trim() != user.totp) return reply(200, obj("success" to false, "needs_totp" to true, "error" to "invalid totp code"))
        }
        return reply(200, obj("success" to true, "token" to user.token, "username" to user.username))
    }

    private fun noteAudio(r: RecordedRequest, user: User, noteId: String?): MockResponse {
        if (noteId.isNullOrBlank()) return reply(400, obj("ok" to 0, "error" to "missing_note_id"))
        val boundary = r.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) return reply(400, obj("ok" to 0, "error" to "not_multipart"))
        var bytes: ByteArray? = null
        var fileName = "audio"
        MultipartReader(r.body, boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: ""
                if (Regex("""\bname="audio"""").containsMatchIn(disposition)) {
                    fileName = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1) ?: fileName
                    bytes = part.body.readByteArray()
                }
            }
        }
        val audio = bytes ?: return reply(400, obj("ok" to 0, "error" to "missing_audio"))
        val safe = noteId.replace(Regex("[^A-Za-z0-9._-]"), "_")
        val dir = File(uploadDir, user.username.replace(Regex("[^A-Za-z0-9._-]"), "_")).apply { mkdirs() }
        val out = File(dir, "$safe-" + fileName.substringAfterLast('/').replace(Regex("[^A-Za-z0-9._-]"), "_"))
        out.writeBytes(audio)
        uploads.add(out)
        return reply(200, obj("ok" to 1, "note_id" to noteId, "bytes" to audio.size, "sha256" to sha256(audio)))
    }

    class ToolResult(val result: JsonObject, val speak: String)

    /** The server-side tools; null for a tool this node does not have. [text] is the user's words, when known. */
    fun runTool(user: User, tool: String, args: JsonObject, text: String): ToolResult? = when (tool) {
        "none" -> ToolResult(JsonObject(), "")
        "escalate" -> {
            val what = args.str("text") ?: text
            escalations.add(user.username to what)
            ToolResult(obj("ticket" to "esc-${escalations.size}", "text" to what), "I've passed that on to a person: $what")
        }
        "ingredient_lookup" -> {
            val q = (args.str("barcode") ?: args.str("q") ?: Regex("""\d{8,14}""").find(text)?.value)?.trim()
            val found = q?.let { ingredient(it) }
            when {
                q.isNullOrEmpty() -> ToolResult(obj("found" to false), "Which barcode should I look up?")
                found == null -> ToolResult(obj("found" to false, "barcode" to q), "I don't know the product $q.")
                else -> {
                    val allergens = found.getAsJsonArray("allergens")?.map { it.asString } ?: emptyList()
                    ToolResult(obj("found" to true).also { r -> found.entrySet().forEach { r.add(it.key, it.value) } },
                        found.str("name") + (if (allergens.isEmpty()) ": no listed allergens." else ": contains " + allergens.joinToString(", ") + "."))
                }
            }
        }
        "list_workspaces" -> {
            val ws = data.workspacesOf(user)
            ToolResult(obj("workspaces" to ws.map { workspaceJson(it) }),
                if (ws.isEmpty()) "You have no workspaces." else "You have ${ws.size} workspace${if (ws.size == 1) "" else "s"}: ${ws.joinToString(" and ") { it.name }}.")
        }
        "health_summary" -> {
            val wanted = args.str("metric")
            val latest = LinkedHashMap<String, JsonObject>()
            for ((who, report) in healthReports) if (who == user.username) {
                report.getAsJsonArray("samples")?.forEach { s ->
                    val o = s.asJsonObject
                    val m = o.str("metric") ?: return@forEach
                    if (wanted == null || wanted == m) latest[m] = o
                }
            }
            ToolResult(obj("latest" to JsonObject().also { r -> latest.forEach { (k, v) -> r.add(k, v) } }),
                if (latest.isEmpty()) "I have no ${wanted?.replace('_', ' ') ?: "health"} data from you yet."
                else "Your latest " + latest.values.joinToString("; ") { s ->
                    s.str("metric")!!.replace('_', ' ') + ": " + num(s.get("value")) + (s.str("unit")?.takeIf { it != "count" }?.let { " $it" } ?: "")
                } + ".")
        }
        "last_location" -> {
            val last = locations.lastOrNull { it.first == user.username }?.second
            if (last == null) ToolResult(obj("found" to false), "I have no location from you yet.")
            else {
                val near = nearestSite(user, last)
                ToolResult(obj("found" to true, "location" to last, "site" to near?.first?.slug, "distance_m" to near?.second?.roundToLong()),
                    if (near == null) "Your last location was ${num(last.get("lat"))}, ${num(last.get("lng"))}."
                    else "Your last location was ${near.second.roundToLong()} metres from ${near.first.name}.")
            }
        }
        else -> null
    }

    /** The user's work site nearest to a {lat, lng} report, with its distance in metres. */
    fun nearestSite(user: User, loc: JsonObject): Pair<Workspace, Double>? {
        val lat = loc.get("lat")?.asDouble ?: return null
        val lng = loc.get("lng")?.asDouble ?: return null
        return data.workspacesOf(user).filter { it.site != null }
            .map { it to metres(lat, lng, it.site!!.lat, it.site.lng) }.minByOrNull { it.second }
    }

    /** By barcode, else by a word of the name. */
    private fun ingredient(q: String): JsonObject? {
        val hit = data.ingredients.getAsJsonObject(q)?.let { q to it }
            ?: data.ingredients.entrySet().firstOrNull { it.value.asJsonObject.str("name")?.contains(q, ignoreCase = true) == true }
                ?.let { it.key to it.value.asJsonObject }
            ?: return null
        return obj("barcode" to hit.first).also { r -> hit.second.entrySet().forEach { r.add(it.key, it.value) } }
    }

    private fun workspaceJson(w: Workspace) = obj("slug" to w.slug, "name" to w.name, "host" to w.host)

    private fun unauthorized() = reply(401, obj("ok" to 0, "success" to false, "error" to "invalid_token"))

    companion object {
        const val DEFAULT_PASSWORD = "node-standin"

        /**
         * Starts the node on [port] (443 by default, -Dnode.port), with the data file (-Dnode.data,
         * default stubs/node/data.json) and the key store tools/node-cert.sh made (-Dnode.keystore,
         * default target/node/node.p12; password -Dnode.tls.password).
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            port: Int = System.getProperty("node.port")?.toInt() ?: 443,
            dataFile: File = File(System.getProperty("node.data") ?: "stubs/node/data.json"),
            keyStore: File = File(System.getProperty("node.keystore") ?: "target/node/node.p12"),
            password: String = System.getProperty("node.tls.password") ?: DEFAULT_PASSWORD,
        ): Node {
            require(keyStore.isFile) { "no key store at $keyStore: the build makes it (tools/node-cert.sh, mvn test-compile)" }
            val node = Node(NodeData(dataFile), File(keyStore.absoluteFile.parentFile, "uploads"))
            node.serve(port, keyStore, password)
            return node
        }

        /** Runs the node for the given seconds (default 600), then stops. */
        @JvmStatic
        fun main(args: Array<String>) {
            val seconds = args.firstOrNull()?.toLongOrNull() ?: 600L
            val node = start()
            Runtime.getRuntime().addShutdownHook(Thread { node.close() })
            println("node stand-in: https and wss on port ${node.port} of the loopback for ${seconds}s (names: stubs/node/hosts)")
            Thread.sleep(seconds * 1000)
            node.close()
            println("node stand-in: stopped")
        }

        internal fun reply(code: Int, body: JsonObject): MockResponse =
            MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString())

        internal fun sha256(s: String) = sha256(s.toByteArray())
        internal fun sha256(b: ByteArray) = MessageDigest.getInstance("SHA-256").digest(b).joinToString("") { "%02x".format(it) }

        internal fun metres(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val r = 6_371_000.0
            val dLat = Math.toRadians(lat2 - lat1)
            val dLng = Math.toRadians(lng2 - lng1)
            val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
            return 2 * r * asin(sqrt(a))
        }

        private fun num(e: JsonElement?): String = when {
            e == null || e.isJsonNull -> "?"
            e.asDouble == Math.floor(e.asDouble) -> e.asLong.toString()
            else -> e.asDouble.toString()
        }
    }
}

internal fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

/** A JSON object from pairs: strings, numbers, booleans, JSON values, lists of those; a null value leaves its key out. */
internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().also { o -> pairs.forEach { (k, v) -> if (v != null) o.add(k, json(v)) } }

internal fun json(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is List<*> -> JsonArray().also { a -> v.forEach { a.add(json(it)) } }
    else -> JsonPrimitive(v.toString())
}

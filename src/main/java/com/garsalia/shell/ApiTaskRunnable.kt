/*
 * Runs one background job picked by mode: posting a tool call, looking up a barcode, logging in,
 * finishing an NFC read, or passing values to ViewHierarchyEventProcessor.a. Three constructors
 * fill the same five untyped slots, and run casts each slot back to the type its mode expects, so
 * the constructor and mode must match. The HTTP modes block on OkHttp's execute() and turn every
 * outcome, failures included, into a result for the caller. That caller is a NativeBridge callback
 * id, a Kotlin function, or a TaskRunnable posted to the UI thread.
 */
package com.garsalia.shell

import android.app.Activity
import android.app.AlertDialog
import android.nfc.NfcAdapter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.tasks.TaskRunnable
import com.stripe.stripeterminal.io.sentry.ILogger
import com.stripe.stripeterminal.io.sentry.android.core.ViewHierarchyEventProcessor
import java.io.Serializable
import java.net.URLEncoder
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ApiTaskRunnable : Runnable {
    // Selects the task: 0 tool call, 1 ingredient lookup, 2 login, 3 NFC result, other view hierarchy snapshot.
    val mode: Int
    /**
     * The slots mean different things in each mode, so a wrong type passed to a constructor
     * surfaces only as a ClassCastException when run reaches that mode.
     */
    val json: Serializable?
    val url: Any?
    val token: Any?
    val cb: Any?
    val service: Any?

    constructor(adapter: NfcAdapter, activity: AppCompatActivity, dialogRef: Ref.ObjectRef<*>, onRead: NfcCallback, text: String) {
        // The NFC constructor places each argument in the slot that the mode 3 branch later casts
        // it from.
        mode = 3
        url = adapter
        token = activity
        cb = dialogRef
        service = onRead
        json = text
    }

    /**
     * The untyped constructor serves modes whose slot types the other two cannot express, such as
     * a MainActivity service for login or a View for the default branch.
     */
    constructor(json: Serializable?, url: Any?, token: Any?, cb: Any?, service: Any?, mode: Int) {
        this.mode = mode
        this.json = json
        this.url = url
        this.token = token
        this.cb = cb
        this.service = service
    }

    /**
     * This typed constructor fits only modes whose service is a NativeBridge, that is modes 0 and
     * 1.
     */
    constructor(json: String, url: String, token: String, service: NativeBridge, cb: Any?, mode: Int) {
        this.mode = mode
        this.json = json
        this.url = url
        this.token = token
        this.service = service
        this.cb = cb
    }

    /**
     * Network modes block the calling thread until the response or an exception arrives, so run
     * must not be called on the main thread.
     */
    override fun run() {
        when (mode) {
            0 -> {
                val payload = json as String
                val origin = url as String
                val sessionToken = token as String
                val bridge = service as NativeBridge
                // A 404 and any thrown exception both yield this fallback, so the callback always
                // gets JSON instead of a missing reply.
                val fallback = "{\"ok\":0,\"error\":\"endpoint_unavailable\",\"fallback\":true}"
                val result = try {
                    val body = payload.toRequestBody("application/json".toMediaType())
                    val request = Request.Builder()
                        .url("$origin/api_tool_execute")
                        .addHeader("Authorization", "Bearer $sessionToken")
                        .post(body).build()
                    (bridge.httpClient.value as OkHttpClient).newCall(request).execute().use { response ->
                        if (response.code == 404) fallback
                        else response.body?.string()?.takeIf { it.isNotBlank() } ?: "{\"ok\":0,\"error\":\"empty\"}"
                    }
                } catch (_: Exception) { fallback }
                // The callback runs on this worker thread with whichever result was chosen above.
                bridge.invokeCallback(cb as String, result)
            }
            1 -> {
                val origin = url as String
                val sessionToken = token as String
                val bridge = service as NativeBridge
                val barcode = json as String
                // The barcode is always echoed back, and every path below adds lookup and
                // lookup_status, so the receiver can rely on all three keys.
                val result = JSONObject().put("barcode", barcode)
                try {
                    // Encoding keeps spaces or ampersands in the barcode from breaking the query,
                    // so "12 34" is sent as "12+34".
                    val query = URLEncoder.encode(barcode, "UTF-8")
                    val request = Request.Builder()
                        .url("$origin/api_ingredient_lookup?q=$query")
                        .addHeader("Authorization", "Bearer $sessionToken")
                        .get().build()
                    (bridge.httpClient.value as OkHttpClient).newCall(request).execute().use { response ->
                        val text = response.body?.string()?.takeIf { it.isNotBlank() }
                        // Any status except 404 counts when the body is non-blank, so a 500 whose
                        // body is valid JSON is still stored as ok.
                        if (response.code != 404 && text != null) {
                            try {
                                // JSONObject throws if the body is not a JSON object, such as an
                                // HTML error page, and that case falls to unavailable.
                                result.put("lookup", JSONObject(text)).put("lookup_status", "ok")
                            } catch (_: Exception) {
                                result.put("lookup", JSONObject.NULL).put("lookup_status", "unavailable")
                            }
                        } else {
                            result.put("lookup", JSONObject.NULL).put("lookup_status", "unavailable")
                        }
                    }
                } catch (_: Exception) {
                    result.put("lookup", JSONObject.NULL).put("lookup_status", "unavailable")
                }
                (cb as (String) -> Any?).invoke(result.toString())
            }
            2 -> {
                val origin = json as String
                val username = url as String
                val password = token as String
                // When normalizeUrl returns null, no request is made and the login fails at once.
                val baseUrl = LoginParser.normalizeUrl(origin)
                val result = if (baseUrl == null) {
                    LoginResult(false, error = "Invalid address")
                } else {
                    // The credentials go in a form body, never in the URL.
                    val builder = FormBody.Builder()
                    builder.add("username", username)
                    builder.add("password", password)
                    // The one-time code travels in the cb slot and is only added when it is
                    // neither null nor blank.
                    val totp = cb as String?
                    if (!totp.isNullOrBlank()) {
                        builder.add("totp", totp)
                    }
                    val loginUrl = "$baseUrl/api_auth_login"
                    try {
                        (LoginParser.httpClient.value as OkHttpClient).newCall(Request.Builder().url(loginUrl).post(builder.build()).build()).execute().use { response ->
                            if (!response.isSuccessful && response.code != 200) {
                                // For example, a 401 reply yields "Server returned 401" without
                                // parsing the body.
                                LoginResult(false, error = "Server returned " + response.code)
                            } else {
                                // The body may be null here, and parseResponse receives it as is.
                                LoginParser.parseResponse(response.body?.string())
                            }
                        }
                    } catch (_: Exception) {
                        // Timeouts, DNS errors and failures inside parseResponse all end up as
                        // this one message.
                        LoginResult(false, error = "Cannot reach the server. Check the address and your connection.")
                    }
                }
                val activity: Activity = service as MainActivity
                // The result goes to the UI thread together with the origin exactly as the user
                // typed it, not the normalized one.
                activity.runOnUiThread(TaskRunnable(result, activity, origin, 11))
            }
            3 -> {
                val adapter = url as NfcAdapter
                val activity = token as AppCompatActivity
                val dialogRef = cb as Ref.ObjectRef<*>
                try {
                    // Each teardown step has its own try, so a failure in either one still leaves
                    // the read callback to run.
                    adapter.disableReaderMode(activity)
                } catch (_: Exception) {
                }
                try {
                    (dialogRef.element as AlertDialog?)?.dismiss()
                } catch (_: Exception) {
                }
                (service as (String) -> Any?).invoke(json as String)
            }
            else -> {
                // The json and token slots are passed on without a checked cast, so a wrong type
                // fails inside the callee instead of here.
                ViewHierarchyEventProcessor.a(uncheckedCast(json), url as View, uncheckedCast(token), cb as CountDownLatch, service as ILogger)
            }
        }
    }

    /**
     * Because of erasure this cast checks nothing at runtime, and a wrong type only fails where
     * the value is first used as T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> uncheckedCast(value: Any?): T = value as T
}

/*
 * Supplies Stripe Terminal with connection tokens by asking the app's server for one. It reads the
 * session token and server origin from stored preferences, makes a blocking GET, and pulls out the
 * secret field. Each failure reports a short reason code instead.
 */
package com.garsalia.shell

import android.content.Context
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import java.net.URLEncoder
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class SessionConnectionTokenProvider(ctx: Context) : ConnectionTokenProvider {

    val context: Context = ctx

    /**
     * The client is built on first use, on the first token fetch.
     */
    val httpClient: Lazy<*> = lazy(ClientProvider(5))

    /**
     * Any error while reading the store gives an empty token, which leads to a no_session failure.
     */
    fun readSessionToken(): String {
        val appContext = context
        return try {
            val prefs = SessionStore.get(appContext)
            prefs.getString("session_token", "") ?: ""
        } catch (_: Exception) {
            ""
        }
    }

    override fun fetchConnectionToken(callback: ConnectionTokenCallback) {
        try {
            val token = readSessionToken()
            val base = context
                .getSharedPreferences("bizos_app", Context.MODE_PRIVATE)
                .getString("node_origin", null) ?: "https://dev.app.example"
            // A missing origin falls back to the default, but a stored empty origin or an empty
            // token fails here before any request.
            if (token.isEmpty() || base.isEmpty()) {
                callback.onFailure(ConnectionTokenException("no_session"))
                return
            }
            // The session token is URL-encoded so characters such as + or / reach the server
            // intact.
            val url = "$base/api_stripe_connection_token?token=" + URLEncoder.encode(token, "UTF-8")
            val request = Request.Builder().url(url).get().build()
            (httpClient.value as OkHttpClient).newCall(request).execute().use { response ->
                val body = response.body?.string()
                if (body.isNullOrBlank()) { callback.onFailure(ConnectionTokenException("empty")); return }
                // A body that is not JSON and a JSON reply without secret both end up as an empty
                // secret and a no_secret failure.
                val secret = try { JSONObject(body).optString("secret", "") } catch (_: Exception) { "" }
                if (secret.isEmpty()) callback.onFailure(ConnectionTokenException("no_secret"))
                else callback.onSuccess(secret)
            }
        } catch (e: Exception) {
            // Network and I/O errors reach this point with their cause kept inside the exception.
            callback.onFailure(ConnectionTokenException("fetch_failed", e))
        }
    }
}

/*
 * Turns a typed server address into a normalized base URL and a login response body into a
 * LoginResult, reporting bad input as null or as an error message instead of throwing.
 */
package com.garsalia.shell

import org.json.JSONObject

internal class LoginParser {
    companion object {
        @JvmField
        val httpClient = lazy(ClientProvider(0))

        fun normalizeUrl(raw: String): String? {
            val trimmed: String = raw.trim()
            if (trimmed.length == 0) return null
            val url: String = if (!trimmed.startsWith("http://") && !trimmed.startsWith("https://")) "https://" + trimmed else trimmed
            val cleaned: String = url.trimEnd('/')
            val host: String = cleaned.substringAfter("://").substringBefore('/')
            return if (host.length != 0 && (host.contains('.') || host == "localhost")) cleaned else null
        }

        fun parseResponse(body: String?): LoginResult {
            if (body == null || body.isBlank()) {
                return LoginResult(false, error = "Empty response")
            }
            try {
                val jo: JSONObject = JSONObject(body)
                val success: Boolean = jo.optBoolean("success", false)
                val token: String = jo.optString("token", "")
                val needsTotp: Boolean = jo.optBoolean("needs_totp", false) || jo.optString("error").contains("totp")
                // Success with a non-empty token wins over any 2FA hint, which comes from
                // needs_totp or from 'totp' anywhere in the error text.
                if (success && token.length > 0) {
                    return LoginResult(true, token)
                }
                if (needsTotp) {
                    return LoginResult(false, error = "Enter your 2FA code", needsTotp = true)
                }
                // A missing or blank error falls back to a generic wrong-credentials message.
                return LoginResult(false, error = if (jo.optString("error").isBlank()) "Wrong login or password" else jo.optString("error"))
            } catch (e: Exception) {
                return LoginResult(false, error = "Unexpected server response")
            }
        }
    }
}

package com.garsalia.shell

import org.json.JSONObject

/**
 * Delivers a reply routed by rid (kind 0: [key] is what the request recorded, [payload] the whole
 * reply), a voice answer (kind 1: [key] is the utterance id, [payload] its data) or any other push
 * (kind 2: [key] is the push name, [payload] its data) to the connection's listener.
 */
class EventDelivery(
    private val client: ShellConnection,
    private val key: String,
    private val payload: JSONObject,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // ok may be a number or a boolean, as in ShellSocketListener.
                val ok = payload.optInt("ok", if (payload.optBoolean("ok", false)) 1 else 0) == 1
                if (ok) {
                    val data = payload.optJSONObject("data") ?: JSONObject()
                    client.listener.onPayload(data, key, data.optBoolean("quiet", false))
                } else {
                    val error = payload.optJSONObject("error")
                    val text = error?.optString("message") ?: payload.optString("error")
                    client.listener.onError(key, text)
                }
            }
            1 -> client.listener.onPayload(payload, key, payload.optBoolean("quiet", false))
            else -> client.listener.onEvent(key, payload)
        }
    }
}

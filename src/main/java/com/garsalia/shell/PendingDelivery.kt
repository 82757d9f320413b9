package com.garsalia.shell

import org.json.JSONObject

/**
 * Delivers an auth error (kind 0) or a voice answer delta (any other
 * kind) to the connection's listener.
 */
class PendingDelivery(
    private val client: ShellConnection,
    private val payload: JSONObject,
    private val kind: Int
) : Runnable {
    override fun run() {
        // Kind 0 sends the payload unchanged; other kinds read only utterance_id and text, which
        // default to an empty string when absent.
        when (kind) {
            0 -> client.listener.onEvent("auth.error", payload)
            else -> client.listener.onStatus(
                payload.optString("utterance_id"),
                payload.optString("text")
            )
        }
    }
}

/*
 * Routes an NFC result string to the bridge callback by kind. Kinds 0 and 1 pass it through, and
 * kind 3 replaces null with a cancelled object. Kind 2 posts it through ApiTaskRunnable on a new
 * thread and answers with a kind-1 NfcCallback. Any other kind hands it to ShareOrEncodeTask on a
 * new thread.
 */
package com.garsalia.shell

class NfcCallback(
    private val bridge: NativeBridge,
    private val callbackId: String,
    private val kind: Int,
) : (String?) -> Unit {
    override fun invoke(json: String?) {
        when (kind) {
            // Kinds 1 and 0 need non-null input, since a null fails the cast.
            1 -> bridge.invokeCallback(callbackId, json as String)
            3 -> bridge.invokeCallback(callbackId, json ?: "{\"cancelled\":true}")
            0 -> bridge.invokeCallback(callbackId, json as String)
            2 -> {
                if (json == null) {
                    bridge.invokeCallback(callbackId, "{\"cancelled\":true}")
                } else {
                    val targetUrl = bridge.currentOrigin() ?: "https://dev.app.garsalia.com"
                    val token = bridge.getToken()
                    Thread(ApiTaskRunnable(json, targetUrl, token, bridge, NfcCallback(bridge, callbackId, 1), 1)).start()
                }
            }
            else -> {
                if (json == null) {
                    bridge.invokeCallback(callbackId, "{\"cancelled\":true}")
                } else {
                    Thread(ShareOrEncodeTask(json, bridge, callbackId)).start()
                }
            }
        }
    }
}

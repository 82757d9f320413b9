/*
 * Runs one of two UI actions picked by constructor: opening the share chooser, or turning a saved
 * image file into a JPEG data URI for a NativeBridge callback.
 */
package com.garsalia.shell

import android.content.Intent
import android.util.Base64
import java.io.File
import org.json.JSONObject

class ShareOrEncodeTask : Runnable {
    val mode: Int
    val bridge: NativeBridge
    val text: String
    val cb: String

    /**
     * Share mode: here cb holds the URL to share, not a callback id.
     */
    constructor(bridge: NativeBridge, text: String, url: String) {
        mode = 0
        this.bridge = bridge
        this.text = text
        cb = url
    }

    /**
     * Encode mode: here text holds the file path and cb the callback id.
     */
    constructor(path: String, bridge: NativeBridge, callback: String) {
        mode = 1
        text = path
        this.bridge = bridge
        cb = callback
    }

    override fun run() {
        if (mode != 0) {
            val json = try {
                    val file = File(text)
                    val bytes = file.readBytes()
                    val b64 = Base64.encodeToString(bytes, Base64.NO_WRAP)
                    // The file is only deleted after a successful read, so a failed read leaves it
                    // in place.
                    file.delete()
                    JSONObject().put("image", "data:image/jpeg;base64," + b64)
                } catch (e: Exception) { JSONObject().put("error", "encode_failed") }
            bridge.invokeCallback(cb, json.toString())
        } else {
            // Text and URL are joined by a space, so "Hi" and "x" give "Hi x", and an empty text
            // shares the URL alone.
            val intent = Intent(Intent.ACTION_SEND).apply { type = "text/plain"; putExtra(Intent.EXTRA_TEXT, if (text.isNotEmpty()) "$text $cb" else cb) }
            bridge.activity.startActivity(Intent.createChooser(intent, "Share"))
        }
    }
}

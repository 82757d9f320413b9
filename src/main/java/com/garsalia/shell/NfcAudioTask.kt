/*
 * Runs one of two jobs chosen by kind. Kind 0 uploads an audio file as a multipart form and
 * reports a JSON result through the bridge callback. Kind 1 shows a cancellable NFC scan dialog
 * and switches the adapter into reader mode. Both public constructors pack their arguments into
 * the same untyped fields, which run() casts back by kind.
 */
package com.garsalia.shell

import android.app.AlertDialog
import android.nfc.NfcAdapter
import java.io.File
import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

/**
 * Fields are shared by both kinds. For an upload, payload is the file, target the note id,
 * endpoint the base URL, token the session token and done the callback id. For a scan, payload is
 * the dialog ref, target the activity, endpoint the adapter, token the reader callback, done the
 * flag and bridge the NfcCallback.
 */
class NfcAudioTask private constructor(
    private val kind: Int,
    private val payload: Any?,
    private val target: Any?,
    private val endpoint: Any?,
    private val token: Any?,
    private val done: Any?,
    private val bridge: Any?
) : Runnable {
    constructor(
        file: File,
        noteId: String,
        targetUrl: String,
        token: String,
        bridge: NativeBridge,
        doneCallbackId: String,
    ) : this(0, file, noteId, targetUrl, token, doneCallbackId, bridge)

    constructor(
        dialogRef: Ref.ObjectRef<AlertDialog?>,
        activity: androidx.appcompat.app.AppCompatActivity,
        adapter: NfcAdapter,
        readerCallback: NfcReaderCallback,
        done: AtomicBoolean,
        callback: NfcCallback,
    ) : this(1, dialogRef, activity, adapter, readerCallback, done, callback)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        if (kind == 0) {
            val file = payload as File
            val noteId = target as String
            val targetUrl = endpoint as String
            val sessionToken = token as String
            val bridgeRef = bridge as NativeBridge
            val doneCallbackId = done as String
            // The result starts as not uploaded, and the callback below is reached on every
            // outcome, exceptions included.
            val resultJson = JSONObject().put("audio_uploaded", false)
            val ok = try {
                val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("audio", file.name, file.asRequestBody("audio/mp4".toMediaType()))
                    .build()
                // The note id is URL-encoded for the query string, so "a b&c" becomes "a+b%26c".
                val safeId = URLEncoder.encode(noteId, "UTF-8")
                val req = Request.Builder().url("$targetUrl/api_note_audio?note_id=$safeId")
                    .addHeader("Authorization", "Bearer $sessionToken").post(body).build()
                (bridgeRef.httpClient.value as OkHttpClient).newCall(req).execute().use { res ->
                    if (res.isSuccessful) {
                        resultJson.put("audio_uploaded", true)
                        res.body?.string()?.takeIf { it.isNotBlank() }?.also {
                            // A body that is not JSON is ignored and the upload still counts as
                            // done; a JSON body without transcript yields an empty string.
                            runCatching { resultJson.put("transcript", JSONObject(it).optString("transcript")) }
                        }
                        // The local file is deleted only after a successful response; every other
                        // outcome returns its path under local.
                        file.delete()
                    } else resultJson.put("error", "endpoint_unavailable").put("local", file.absolutePath)
                }
                true
            } catch (e: Exception) {
                false
            }
            // Any exception, such as a network error, sets upload_failed on the result.
            if (!ok) resultJson.put("error", "upload_failed").put("local", file.absolutePath)
            bridgeRef.invokeCallback(doneCallbackId, resultJson.toString())
        } else {
            val activity = target as androidx.appcompat.app.AppCompatActivity
            val builder = AlertDialog.Builder(activity)
                .setTitle("Scan NFC tag")
                .setMessage("Hold the tag to the back of the phone.")
            val callback = bridge as NfcCallback
            val flag = done as AtomicBoolean
            val adapter = endpoint as NfcAdapter
            val dialogRef = payload as Ref.ObjectRef<AlertDialog?>
            // The Cancel button and a back or outside cancel get listeners sharing the same flag,
            // adapter and dialog ref, and the shown dialog is stored in dialogRef before reader
            // mode starts.
            builder
                .setNegativeButton("Cancel", NfcCancelClickListener(flag, activity, adapter, dialogRef, callback))
                .setOnCancelListener(NfcCancelListener(flag, activity, adapter, dialogRef, callback))
                .show().also { dialogRef.element = it }
            adapter.enableReaderMode(activity, token as NfcAdapter.ReaderCallback, 271, null)
        }
    }

}

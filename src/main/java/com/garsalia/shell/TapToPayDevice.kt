/*
 * Combines on-device model loading, tool-call creation and a mock tap-to-pay confirmation in one
 * singleton. loadFunctionCaller returns null as soon as a step fails: no native support, a device
 * without arm64 or with under 3 GiB of RAM, a failed manifest fetch, or a failed download or hash
 * check. The model is cached per manifest version under files/fc, and is reused while its file is
 * present and non-empty. onComplete shows an Approve/Decline dialog whose buttons report through
 * DialogClickListener with codes 0 and 1.
 */
package com.garsalia.shell

import android.app.AlertDialog
import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import okhttp3.OkHttpClient

object TapToPayDevice : RequestFactory, ResultCallback,
    com.stripe.stripeterminal.external.callable.TapToPayReaderListener {

    /**
     * The network calls use execute, so this blocks the calling thread and must be called off the
     * main thread.
     */
    fun loadFunctionCaller(ctx: Context): GgufFunctionCaller? {
        val onProgress: (Float) -> Unit = {}
        if (!GgufFunctionCaller.nativeAvailable) {
            Log.i("GgufFC", "device below FC min-spec → server FC")
            return null
        }

        val is64bit = android.os.Build.SUPPORTED_64_BIT_ABIS.any { it.contains("arm64") }
        val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
        val mi = android.app.ActivityManager.MemoryInfo().also { am.getMemoryInfo(it) }
        val totalRam = mi.totalMem
        // The Long math gives 3,221,225,472 bytes, which would overflow Int. Both an arm64 ABI and
        // at least that much total RAM are required.
        val meetsMinSpec = is64bit && totalRam >= 3L * 1024 * 1024 * 1024
        if (!meetsMinSpec) {
            Log.i("GgufFC", "device below FC min-spec → server FC")
            return null
        }

        val client: OkHttpClient = OkHttpClient() 
        val baseDir = java.io.File(ctx.filesDir, "fc")
        baseDir.mkdirs()

        var fetched: ModelManifest? = null 

        try {
            val request = okhttp3.Request.Builder()
                .url("https://models.example/models/fc/manifest.json").build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return null 
                val body = response.body!!
                val json = org.json.JSONObject(body.string())
                // If a model object exists, url and sha256 come only from it; otherwise they come
                // from the top level. An empty value for either ends with null.
                val url = json.optJSONObject("model")?.optString("url") ?: json.optString("url")
                val sha256 = json.optJSONObject("model")?.optString("sha256") ?: json.optString("sha256")
                if (url.isNullOrEmpty() || sha256.isNullOrEmpty()) return null

                // version is required: getString throws when it is absent, and the catch below
                // turns that into null. An empty grammar URL is stored as null.
                fetched = ModelManifest(
                    version = json.getString("version"),
                    bytes = json.optJSONObject("model")?.optLong("bytes") ?: json.optLong("bytes"),
                    sha256 = sha256,
                    url = url,
                    grammarUrl = (json.optJSONObject("grammar")?.optString("url")
                        ?: json.optString("grammar_url")).ifEmpty { null }
                )
            }
        } catch (e: Exception) {
            // Any network, parse or missing-field failure ends the load with null.
            return null 
        }


        val manifest = fetched ?: return null 
        // A non-empty model.gguf under the version directory is taken as already verified and is
        // reused without rehashing.
        val existing = File(baseDir, "${manifest.version}/model.gguf")
        val modelPath: File? = if (existing.exists() && existing.length() > 0) {
            existing
        } else {
            val versionDir = File(baseDir, manifest.version); versionDir.mkdirs()
            // Data goes to model.gguf.part and is renamed to model.gguf only after the hash
            // matches, so the reuse check above only finds verified files.
            val part = File(versionDir, "model.gguf.part"); val final = File(versionDir, "model.gguf")
            val ok = try {
                client.newCall(okhttp3.Request.Builder().url(manifest.url).build()).execute().use { resp ->
                    val body = if (resp.isSuccessful) resp.body else null
                    if (body == null) {
                        false
                    } else {
                        // The manifest size is preferred. When it is 0 or missing, contentLength
                        // is used, which is -1 when unknown, and then no progress is reported.
                        val total = if (manifest.bytes > 0) manifest.bytes else body.contentLength()
                        var done = 0L
                        val sha = java.security.MessageDigest.getInstance("SHA-256")
                        part.outputStream().use { os ->
                            val src = body.byteStream(); val buf = ByteArray(65536); var n: Int
                            // read returns -1 at end of stream. Each chunk is written and hashed
                            // in the same pass, so the file is never read back.
                            while (src.read(buf).also { n = it } >= 0) {
                                os.write(buf, 0, n); sha.update(buf, 0, n)
                                done += n
                                if (total > 0) onProgress((done.toFloat() / total).coerceAtMost(1f))
                            }
                        }
                        // The digest becomes lower-case hex and is compared case-insensitively
                        // with the manifest value; on a mismatch the part file is deleted.
                        val got = sha.digest().joinToString("") { "%02x".format(it) }
                        if (!got.equals(manifest.sha256, ignoreCase = true)) {
                            part.delete()
                            false
                        } else if (!part.renameTo(final)) false
                        else {
                            // Drop models of other versions
                            baseDir.listFiles()?.forEach { d ->
                                if (d.isDirectory && d.name != manifest.version) d.deleteRecursively()
                            }
                            true
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception mid-download removes the partial file, so the next call starts from
                // scratch.
                part.delete()
                false
            }
            if (ok) final else null
        }

        val model = modelPath ?: return null
        
        val nativeDir = File(ctx.applicationInfo.nativeLibraryDir).absolutePath
        // Thread count follows the available cores, clamped to 2..4: 8 cores give 4, 1 core gives
        // 2.
        val cores = Runtime.getRuntime().availableProcessors().coerceIn(2, 4)

        val caller = GgufFunctionCaller()
        // A false result from load maps to null, like every other failure.
        return if (caller.load(cores, model.absolutePath, nativeDir)) caller else null
    }

    /**
     * Every request yields NONE regardless of the text.
     */
    override fun create(text: String) = ToolCall.NONE

    override fun onComplete(
        activity: AppCompatActivity, orderRef: String, amount: Long,
        currency: String, cb: PaymentCallback
    ) {
        // amount is in minor units: 123456 shows as 1,234.56 in an English default locale.
        val major = String.format("%,.2f", amount / 100.0)
        // The dialog is not cancelable, so back press does not close it; only Approve or Decline
        // does.
        AlertDialog.Builder(activity)
            .setTitle("Tap to pay · $currency $major")
            .setMessage("Present card or phone to the reader.\n\n(Mock processor — no real charge.)")
            .setCancelable(false)
            .setPositiveButton(
                "Approve",
                DialogClickListener(
                    cb,
                    this,
                    0
                )
            )
            .setNegativeButton(
                "Decline",
                DialogClickListener(
                    cb,
                    this,
                    1
                )
            ).show()
    }

    /** Mock processor outcome for the Approve button. */
    fun approvedPayment() = PaymentResult(approved = true, processor = "mock")

    /** Mock processor outcome for the Decline button. */
    fun declinedPayment() = PaymentResult(approved = false, processor = "mock", error = "declined")
}

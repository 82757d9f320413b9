package com.garsalia.shell

import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import java.io.File
import org.json.JSONObject
import voicenote.VoiceNoteRecorder
import widgets.WidgetUpdater
import workshift.WorkShiftController

/**
 * NativeBridge — the JS interface exposed to the web app running in the WebView.
 *
 * Callbacks are passed by name (a global function of the web app) and receive a
 * single JSON string argument.
 *
 * Contract:
 *  - version() → Int  — capability version
 *  - getToken() → String (empty if absent) / saveToken(token) / clearToken() (logout)
 *  - voiceAvailable() → Boolean
 *  - startVoice(cb) / stopVoice()  — on-device recognition; cb receives {type, text, code}
 *  - speak(text) / stopSpeak()      — on-device TTS
 *  - requestBiometric(cb) → invoke cb after a device unlock gate
 *  - scheduleMeds(json)  → persist a medication schedule and hand it to the alarm scheduler
 *  - updateWidgets(json) → update the home-screen widgets
 *  - workShiftActive() / startWorkShift() / stopWorkShift() — shift tracker
 *  - appId() → String (package id)
 *  - openApp(packageId, deepLink) → Boolean (launch another installed app)
 *  - parseIntent / pay / payAvailable / payTap(argsJson, cb)
 */
class NativeBridge(@JvmField val activity: AppCompatActivity, @JvmField val webView: WebView) {

    /** The origin ("scheme://authority") the web app is currently loaded from.
     *  Off the UI thread, waits up to 500 ms for the UI thread to report the URL. Returns null if no URL is
     *  loaded yet or it has no scheme/authority. */
    fun currentOrigin(): String? {
        var url: String? = null
        // JavaScript interface methods are called on a WebView background thread, so the latch
        // branch is the usual path. Blocking the UI thread here would stall the page.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            url = webView.url  // on the UI thread a posted read could only run after the wait
        } else {
            val latch = java.util.concurrent.CountDownLatch(1)
            webView.post { url = webView.url; latch.countDown() }
            // On a timeout or interrupt, url stays null and the method returns null. A block that
            // runs late only writes a value nobody reads.
            try { latch.await(500, java.util.concurrent.TimeUnit.MILLISECONDS) } catch (_: Exception) {}
        }
        val u = url ?: return null
        val p = android.net.Uri.parse(u) ?: return null
        val scheme = p.scheme ?: return null
        val authority = p.authority ?: return null
        return "$scheme://$authority"
    }

    @JavascriptInterface
    fun version(): Int = 6

    /** Preferences holding the session token, created on first use. */
    private val sessionPrefs by lazy { SessionStore.get(activity) }

    /** HTTP client for the page's server calls, made on first use. */
    @JvmField
    val httpClient = lazy(ClientProvider(1))

    /** Store the secure-session token after the web app authenticates. */
    @JavascriptInterface
    fun saveToken(token: String) {
        // apply() writes to disk asynchronously, but getToken() called right afterwards already
        // sees the new value.
        sessionPrefs.edit().putString("session_token", token).apply()
    }

    @JavascriptInterface
    fun getToken(): String = sessionPrefs.getString("session_token", "") ?: ""


    fun hasToken(): Boolean = getToken().isNotEmpty()

    /** Sign-out: removes the session token, the app-lock PIN state and the stored
     *  app target URL. */
    @JavascriptInterface
    fun clearToken() {
        // Three preference files are touched. last_tz and work_shift_active in the same app file
        // survive sign-out.
        sessionPrefs.edit().remove("session_token").apply()
        SessionStore.appLock(activity).edit()
            .remove("pin_hash")
            .remove("pin_salt")
            .remove("pin_failures")
            .remove("pin_lock_until")
            .apply()
        activity.getSharedPreferences("bizos_app", android.content.Context.MODE_PRIVATE).edit().remove("app_target_url").apply()
    }

    /** The shell's application id. */
    @JavascriptInterface
    fun appId(): String = "com.garsalia.app"

    /** Device-context readout as JSON: model, audio route, volume/mute, DND, screen, battery,
     *  time zone (and whether it changed since the last readout) and capability flags.
     *  Returns "{}" if anything fails. */
    @JavascriptInterface
    fun deviceContext(): String {
        return try {
            val ctx = activity
            val audio = ctx.getSystemService(android.content.Context.AUDIO_SERVICE) as android.media.AudioManager
            val pm = ctx.getSystemService(android.content.Context.POWER_SERVICE) as android.os.PowerManager
            val ctxJson = org.json.JSONObject()
            ctxJson.put("platform", "android")
            ctxJson.put("model", android.os.Build.MODEL ?: "")
            // audio route — the first wired/USB headset or Bluetooth output found, else the speaker
            var route = "speaker"
            for (d in audio.getDevices(android.media.AudioManager.GET_DEVICES_OUTPUTS)) {
                when (d.type) {
                    android.media.AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                    android.media.AudioDeviceInfo.TYPE_WIRED_HEADSET,
                    android.media.AudioDeviceInfo.TYPE_USB_HEADSET -> { route = "headphones"; break }
                    android.media.AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
                    android.media.AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> { route = "bluetooth"; break }
                }
            }
            ctxJson.put("audio_route", route)
            // coerceAtLeast(1) avoids a division by zero. For example, volume 7 of max 15 gives
            // 0.4667.
            val max = audio.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC).coerceAtLeast(1)
            val cur = audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC)
            ctxJson.put("volume", cur.toFloat() / max)
            // Vibrate ringer mode is not counted as muted.
            ctxJson.put("muted", cur == 0 || audio.ringerMode == android.media.AudioManager.RINGER_MODE_SILENT)
            // DND — reported as false when the interruption filter can't be read
            try {
                val nm = ctx.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
                // Every filter other than ALL counts as DND, including priority, alarms-only, none
                // and unknown.
                ctxJson.put("dnd", nm.currentInterruptionFilter != android.app.NotificationManager.INTERRUPTION_FILTER_ALL)
            } catch (_: Exception) {
                ctxJson.put("dnd", false)
            }
            ctxJson.put("screen_on", pm.isInteractive)
            val bm = ctx.getSystemService(android.content.Context.BATTERY_SERVICE) as android.os.BatteryManager
            ctxJson.put("battery", bm.getIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY))
            ctxJson.put("on_mains", bm.isCharging)
            val tz = java.util.TimeZone.getDefault().id
            ctxJson.put("tz", tz)
            // tz_changed: the zone differs from the one stored at the previous readout
            val prefs = ctx.getSharedPreferences("bizos_app", android.content.Context.MODE_PRIVATE)
            val lastTz = prefs.getString("last_tz", null)
            // The first readout ever reports false because nothing is stored yet. The zone is
            // saved on every call, so a change is reported only once.
            ctxJson.put("tz_changed", lastTz != null && lastTz != tz)
            prefs.edit().putString("last_tz", tz).apply()
            // capability flags, always reported as available
            ctxJson.put("can_alarm", true)
            ctxJson.put("voice_bg", true)
            ctxJson.put("experimental", true)
            ctxJson.toString()
        } catch (e: Exception) {
            "{}" // never fail the caller
        }
    }

    /** Starts the shift tracker. Without any location permission, asks for it instead. */
    @JavascriptInterface
    fun startWorkShift() {
        // Does nothing unless the activity is MainActivity.
        val main = activity as? MainActivity ?: return
        val fine = main.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = main.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        // Either fine or coarse location is enough to start.
        if (fine != PackageManager.PERMISSION_GRANTED && coarse != PackageManager.PERMISSION_GRANTED) {
            // After the permission request this call returns without starting the shift.
            main.locationPermissionLauncher.launch(arrayOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION))
        } else {
            WorkShiftController.start(main)
        }
    }

    @JavascriptInterface
    fun stopWorkShift() {
        WorkShiftController.stop(activity)
    }

    // ── NFC ──────────────────────────────────────────────────────────────

    @JavascriptInterface
    fun nfcAvailable(): Boolean = android.nfc.NfcAdapter.getDefaultAdapter(activity) != null

    /** Listen for one NFC tap, then call the web callback with JSON:
     *  {ok:1,identityB64} or {ok:0,error}. */
    @JavascriptInterface
    fun scanNfc(cbName: String) {
        fun cb(json: String) = invokeCallback(cbName, json)
        val adapter = android.nfc.NfcAdapter.getDefaultAdapter(activity)
        // These errors are delivered at once, without enabling reader mode.
        if (adapter == null) { cb("""{"ok":0,"error":"nfc_unavailable"}"""); return }
        if (!adapter.isEnabled) { cb("""{"ok":0,"error":"nfc_disabled"}"""); return }

        val done = java.util.concurrent.atomic.AtomicBoolean(false)  // only the first result is delivered
        val finish = { json: String ->
            if (done.compareAndSet(false, true)) {
                try { adapter.disableReaderMode(activity) } catch (_: Exception) {}
                cb(json)
            }
        }
        // Reader mode is enabled from the UI thread. The tag callback arrives on another thread,
        // hence the atomic guard in finish.
        activity.runOnUiThread {
            // Only NFC-A tags are reported, and the system tap sound is suppressed.
            val flags = android.nfc.NfcAdapter.FLAG_READER_NFC_A or
                        android.nfc.NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS
            adapter.enableReaderMode(activity, { tag ->
                val id = tag?.id
                if (id == null || id.isEmpty()) {
                    finish("""{"ok":0,"error":"no_id"}""")
                } else {
                    // NO_WRAP keeps the Base64 on one line, so the JSON string literal stays
                    // valid. For example, a 7-byte id becomes 12 characters.
                    val b64 = android.util.Base64.encodeToString(id, android.util.Base64.NO_WRAP)
                    finish("""{"ok":1,"identityB64":"$b64"}""")
                }
            }, flags, null)
        }
    }

    /** Show the "Scan NFC tag" dialog and read one tag: the callback gets {ok:1,id,records[,text]},
     *  or {ok:0,error} (cancelled, read_failed). */
    @JavascriptInterface
    fun readNfcTag(cbName: String) {
        val adapter = android.nfc.NfcAdapter.getDefaultAdapter(activity)
        if (adapter == null) { invokeCallback(cbName, """{"ok":0,"error":"nfc_unavailable"}"""); return }
        // The dialog holder and done flag are shared by the dialog task and the reader callback,
        // so whichever finishes first wins.
        val dialogRef = kotlin.jvm.internal.Ref.ObjectRef<android.app.AlertDialog?>()
        val done = java.util.concurrent.atomic.AtomicBoolean(false)
        val callback = NfcCallback(this, cbName, 0)
        activity.runOnUiThread(NfcAudioTask(dialogRef, activity, adapter,
            NfcReaderCallback(done, activity, adapter, dialogRef, callback), done, callback))
    }

    // ── Medication schedule ─────────────────────────────────────────────

    /** Persist the medication schedule (raw JSON from the web app) and
     *  hand it to the alarm scheduler. */
    @JavascriptInterface
    fun scheduleMeds(json: String) {
        // Written before scheduling. scheduleAll receives only the context, and apply() updates
        // the in-memory preferences at once, so a read right after sees the new schedule.
        activity.getSharedPreferences("bizos_meds", android.content.Context.MODE_PRIVATE)
            .edit().putString("schedule_json", json).apply()
        AlarmScheduler.scheduleAll(activity)
    }

    // ── Home-screen widgets ─────────────────────────────────────────────

    /** Persist the widget payload (raw JSON from the web app) and refresh
     *  the home and tables widgets. */
    @JavascriptInterface
    fun updateWidgets(json: String) {
        val a = activity
        a.getSharedPreferences("bizos_widget", android.content.Context.MODE_PRIVATE)
            .edit().putString("data", json).apply()
        WidgetUpdater.refresh(a, android.content.ComponentName(a, HomeWidgetProvider::class.java))
        // Referenced by class name string, so renaming that provider class will not break the
        // build here.
        WidgetUpdater.refresh(a, android.content.ComponentName(a.packageName, "com.garsalia.shell.TablesKpiWidgetProvider"))
    }

    // ── Work tracker ────────────────────────────────────────────────────

    /** True while a shift is marked active in the app preferences. */
    @JavascriptInterface
    fun workShiftActive(): Boolean =
        activity.getSharedPreferences("bizos_app", android.content.Context.MODE_PRIVATE).getBoolean("work_shift_active", false)

    @JavascriptInterface
    fun workTrackerAvailable(): Boolean = true

    /** Run a tool call against the current origin (or the default host) off the UI thread;
     *  the result is delivered to cbName. */
    @JavascriptInterface
    fun toolExecute(argsJson: String, cbName: String) {
        // Falls back to the fixed default host when no origin is available, including after the
        // 500 ms wait times out.
        val base = currentOrigin() ?: "https://dev.app.example"
        val token = getToken()
        // Every call starts a new thread.
        Thread(ApiTaskRunnable(argsJson, base, token, this, cbName, 0)).start()
    }

    /** Open another installed app. Returns false if not installed. */
    @JavascriptInterface
    fun openApp(packageId: String, deepLink: String): Boolean {
        val ctx = activity
        // Returns null when the package is not installed, has no launcher activity, or is not
        // visible to this app's package queries.
        val intent = ctx.packageManager.getLaunchIntentForPackage(packageId)
            ?: return false
        if (deepLink.isNotEmpty()) {
            // The deep link becomes the launch intent's data. An empty string means a plain
            // launch.
            intent.data = android.net.Uri.parse(deepLink)
        }
        ctx.startActivity(intent)
        return true
    }

    @JavascriptInterface
    fun shareLink(url: String, text: String) {
        activity.runOnUiThread(ShareOrEncodeTask(this, text, url))
    }

    @JavascriptInterface
    fun payAvailable(): Boolean = true

    /**
     * Tap to Pay. argsJson = {orderRef | orderOid, amountMinor, currency, processor}.
     * Answers {status:"declined"} for a missing order or a non-positive amount; otherwise
     * the payment runs on the UI thread and reports back via cbName.
     */
    @JavascriptInterface
    fun payTap(argsJson: String, cbName: String) {
        // Malformed JSON becomes an empty object, so the caller gets missing_order instead of an
        // exception.
        val o = try { org.json.JSONObject(argsJson) } catch (e: Exception) { org.json.JSONObject() }
        val orderRef = when {
            // orderRef takes precedence over orderOid. Numeric ids become strings, for example 123
            // gives "123".
            o.has("orderRef") -> o.get("orderRef").toString()
            o.has("orderOid") -> o.get("orderOid").toString()
            else -> ""
        }
        // Lower-cased so that the processor name matches regardless of case.
        val processor = o.optString("processor", "").lowercase()
        // amountMinor is in minor units, so 12.50 is 1250. A missing value gives -1 and
        // bad_amount, and a fractional number is truncated by optLong.
        val amountMinor = o.optLong("amountMinor", -1L)
        // The currency is passed on as given, neither validated nor upper-cased.
        val currency = o.optString("currency", "GBP")
        if (orderRef.isEmpty()) { invokeCallback(cbName, """{"status":"declined","error":"missing_order"}"""); return }
        if (amountMinor <= 0L) { invokeCallback(cbName, """{"status":"declined","error":"bad_amount"}"""); return }
        activity.runOnUiThread(
            ReaderDiscoveryTask(processor, this, orderRef, amountMinor, currency, cbName))
    }

    /** Alias of payTap. */
    @JavascriptInterface
    fun pay(argsJson: String, cbName: String) = payTap(argsJson, cbName)

    /** Intent stub: always answers with no tool. */
    @JavascriptInterface
    fun parseIntent(text: String, cbName: String) =
        invokeCallback(cbName, """{"tool":"none","args":{}}""")

    // ── Camera scanners ─────────────────────────────────────────────────

    @JavascriptInterface
    fun capturePhoto(cbName: String) {
        val main = activity as? MainActivity
        if (main == null) { invokeCallback(cbName, """{"error":"no_activity"}"""); return }
        // Each call replaces the stored handler, so only the most recent cbName receives the
        // result.
        main.photoResult = NfcCallback(this, cbName, 4)
        main.photoLauncher.launch(Intent(main, PhotoCaptureActivity::class.java))
    }

    @JavascriptInterface
    fun scanBarcode(cbName: String) {
        val main = activity as? MainActivity
        if (main == null) { invokeCallback(cbName, """{"error":"no_activity"}"""); return }
        main.barcodeResult = NfcCallback(this, cbName, 2)
        main.barcodeLauncher.launch(Intent(main, BarcodeScannerActivity::class.java))
    }

    @JavascriptInterface
    fun scanReceipt(cbName: String) {
        val main = activity as? MainActivity
        if (main == null) { invokeCallback(cbName, """{"error":"no_activity"}"""); return }
        main.receiptResult = NfcCallback(this, cbName, 3)
        main.receiptLauncher.launch(Intent(main, ReceiptScannerActivity::class.java))
    }

    // ── Biometric gate ──────────────────────────────────────────────────

    /** Shows the device unlock prompt (weak biometric or device credential). Calls onFallback
     *  at once when neither can be used; otherwise the prompt's outcome decides. */
    fun biometricGate(onSuccess: () -> Unit, onFallback: () -> Unit) {
        val authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK or
            BiometricManager.Authenticators.DEVICE_CREDENTIAL
        // Any status other than BIOMETRIC_SUCCESS goes straight to the fallback without showing a
        // prompt, for example no hardware or nothing enrolled.
        if (BiometricManager.from(activity).canAuthenticate(authenticators) != BiometricManager.BIOMETRIC_SUCCESS) {
            onFallback()
            return
        }
        val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    onSuccess()
                }

                // onAuthenticationFailed is not overridden, so a single rejected match leaves the
                // prompt open. Only a terminal error, including the user cancelling, triggers the
                // fallback.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    onFallback()
                }
            })
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.app_name))
            .setSubtitle("Unlock")
            .setAllowedAuthenticators(authenticators)
            .build()
        prompt.authenticate(info)
    }

    @JavascriptInterface
    fun requestBiometric(jsCallback: String) {
        // The prompt must be built and shown on the UI thread. Success invokes the callback with 0
        // and fallback with 1.
        activity.runOnUiThread { biometricGate({ JsCallbackInvoker(this, jsCallback, 0).invoke() }, { JsCallbackInvoker(this, jsCallback, 1).invoke() }) }
    }

    // ── on-device Voice ─────────────────────────────────────────────────
    //
    // SpeechRecognizer recognizes on-device; TTS speaks on-device. The voice
    // callback receives JSON events {type, text, code}.

    var voiceCallback: String = ""
    @JvmField
    var speechRecognizer: android.speech.SpeechRecognizer? = null
    @JvmField
    var textToSpeech: android.speech.tts.TextToSpeech? = null
    @JvmField
    var voiceActive: Boolean = false
    /** Text asked for before the engine was ready; [TtsInitListener] speaks it once it is. */
    @JvmField
    var pendingSpeech: String? = null

    // Voice note: recorded to a temp file in the cache dir, uploaded on finish.
    var voiceNoteRecorder: VoiceNoteRecorder? = null

    /** Start a voice-note recording; the callback gets {recording:true} or an error. */
    @JavascriptInterface
    fun startVoiceNote(cbName: String) {
        val act = activity
        if (androidx.core.content.ContextCompat.checkSelfPermission(act, android.Manifest.permission.RECORD_AUDIO)
            != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(act, arrayOf(android.Manifest.permission.RECORD_AUDIO), REQ_MIC)
            invokeCallback(cbName, """{"error":"mic_permission_requested"}"""); return
        }
        // A recording still running is stopped first, so it lets the microphone go.
        voiceNoteRecorder?.recorder?.let { try { it.stop() } catch (_: Exception) {}; it.release() }
        val note = VoiceNoteRecorder(act)
        voiceNoteRecorder = note
        // nanoTime keeps file names distinct across recordings. Files in the cache directory can
        // be removed by the system.
        val file = File(act.cacheDir, "voicenote_" + System.nanoTime() + ".m4a")
        note.file = file
        // MediaRecorder(Context) exists only from API 31. Older devices use the no-argument
        // constructor.
        val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(act) else MediaRecorder()
        val result = try {
            // MediaRecorder is a state machine, so these setters must stay in this order. Source
            // comes before format, format before encoder, and the output file before prepare(). At
            // 64 kbit/s one minute is about 64000 / 8 * 60 = 480,000 bytes.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setAudioEncodingBitRate(64000)
            recorder.setAudioSamplingRate(44100)
            recorder.setOutputFile(file.absolutePath)
            recorder.prepare()
            recorder.start()
            note.recorder = recorder
            """{"recording":true}"""
        } catch (e: Exception) {
            // After a failure the note stays registered with a null recorder. finishVoiceNote then
            // takes its file as it stands, and if the file does not exist the caller gets
            // no_audio.
            try { recorder.release() } catch (_: Exception) {}
            note.recorder = null
            """{"error":"record_failed"}"""
        }
        invokeCallback(cbName, result)
    }

    /** Stop the recording and upload it off the UI thread; the result is delivered to cbName,
     *  or {audio_uploaded:false,error:"no_audio"} when there is no recorded file. */
    @JavascriptInterface
    fun finishVoiceNote(noteId: String, cbName: String) {
        val note = voiceNoteRecorder
        val audio: File? = if (note == null) null else {
            val recorder = note.recorder
            // A null recorder means recording never started or was already stopped. The file is
            // used as it is, and its existence is checked below.
            if (recorder == null) note.file else try {
                // stop() throws when no valid audio was captured, for example when it is called
                // right after start(). The file is then treated as absent.
                recorder.stop()
                recorder.release()
                note.recorder = null
                note.file
            } catch (e: Exception) {
                try { recorder.release() } catch (_: Exception) {}
                note.recorder = null
                null
            }
        }
        // Cleared before the upload starts, so a second finish call for the same note gets
        // no_audio.
        voiceNoteRecorder = null
        if (audio == null || !audio.exists()) {
            invokeCallback(cbName, """{"audio_uploaded":false,"error":"no_audio"}"""); return
        }
        val base = currentOrigin() ?: "https://dev.app.example"
        val tok = getToken()
        // Upload off the main/JS thread; fulfil the JS callback with the result JSON.
        Thread(NfcAudioTask(audio, noteId, base, tok, this, cbName)).start()
    }

    /** Start on-device speech recognition. Events flow back via voiceCallback.
     *  Requires RECORD_AUDIO (requested on demand). */
    @JavascriptInterface
    fun startVoice(cbName: String) {
        // Stored before the permission check so that the mic_permission_requested event reaches
        // this callback.
        voiceCallback = cbName
        val act = activity
        if (androidx.core.content.ContextCompat.checkSelfPermission(act, android.Manifest.permission.RECORD_AUDIO)
            != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(act, arrayOf(android.Manifest.permission.RECORD_AUDIO), REQ_MIC)
            // After the permission request this call returns. Recognition starts only when
            // startVoice is called again.
            sendEvent("error", "", "mic_permission_requested"); return
        }
        act.runOnUiThread(SpeechTask(this, 1)) // 1 = start recognition
    }

    /** Stop recognition (release the mic). */
    @JavascriptInterface
    fun stopVoice() {
        activity.runOnUiThread(SpeechTask(this, 0)) // 0 = stop recognition
    }

    /** Speak text on-device. */
    @JavascriptInterface
    fun speak(text: String) {
        val act = activity
        // The engine is created on first use. Its initialisation finishes asynchronously, which is
        // why text can be held in pendingSpeech.
        if (textToSpeech == null) textToSpeech = android.speech.tts.TextToSpeech(act, TtsInitListener(this))
        val tts = textToSpeech ?: return
        // While voiceActive is false only the most recent text is kept. An earlier pending text is
        // overwritten.
        act.runOnUiThread { if (voiceActive) app.tasks.TaskRunnable(this, tts, text, 10).run() else pendingSpeech = text }
    }

    @JavascriptInterface
    fun stopSpeak() {
        activity.runOnUiThread(SpeechTask(this, 2)) // 2 = stop speaking
    }

    /** True when on-device speech recognition is available on this device. */
    @JavascriptInterface
    fun voiceAvailable(): Boolean =
        android.speech.SpeechRecognizer.isRecognitionAvailable(activity)

    /** First transcript in a recognizer results bundle. */
    internal fun firstResult(bundle: Bundle): String? =
        bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()

    fun sendEvent(type: String, text: String, code: String) {
        // Without a registered callback, events are dropped.
        if (voiceCallback.isEmpty()) return
        val payload = org.json.JSONObject()
            .put("type", type).put("text", text).put("code", code)
            .toString()
        // JSON-string-encode so quotes/newlines in transcripts can't break the call.
        val q = org.json.JSONObject.quote(payload)
        val callback = voiceCallback
        // The guard skips the call when the page does not define the function.
        val js = "window['$callback'] && window['$callback']($q)"
        // evaluateJavascript must run on the UI thread, and posting makes this callable from any
        // thread.
        webView.post { webView.evaluateJavascript(js, null) }
    }

    fun releaseVoice() {
        // Setting the fields to null lets the next speak() create a fresh engine instead of using
        // a shut-down one.
        speechRecognizer?.destroy(); speechRecognizer = null
        textToSpeech?.shutdown(); textToSpeech = null
        voiceActive = false
    }

    /** Evaluate a JS callback with a JSON payload argument. */
    fun invokeCallback(jsCallback: String, json: String) {
        // An empty callback name means the result is discarded.
        if (jsCallback.isEmpty()) return
        val q = JSONObject.quote(json)  // safe JS string literal
        val js = "window['$jsCallback'] && window['$jsCallback']($q)"
        webView.post { webView.evaluateJavascript(js, null) }
    }

    companion object {
        // Request code for the microphone permission.
        const val REQ_MIC  = 4201

    }

}

/*
 * Runs a foreground voice assistant. onCreate posts the ongoing notification, starts
 * text-to-speech, opens a ShellConnection to the websocket endpoint derived from the stored node
 * origin, loads a function-calling runtime on a background thread and starts a motion detector.
 * startListening, which the wake-word callback invokes, turns recognised speech into a fresh
 * utterance id and hands the text to a single-thread executor. Replies come back through the
 * WebCallback methods, and they are spoken only when their id matches pendingUtteranceId, which is
 * set on the recogniser side and cleared by the reply side. onDestroy releases each of these
 * resources.
 */
package com.garsalia.shell

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.util.Log
import androidx.core.app.NotificationCompat
import app.tasks.TaskRunnable
import java.util.concurrent.Executors
import org.json.JSONObject

/** Foreground voice assistant service. */
class VoiceService : Service(), WebCallback {
    /**
     * Set in onCreate to a callback that starts listening; onDestroy touches it first.
     */
    private lateinit var wakeWord: WakeCallback

    /**
     * A new recogniser is created on each startListening, and the previous one is destroyed first.
     */
    private var recognizer: SpeechRecognizer? = null

    private var tts: TextToSpeech? = null

    internal var client: ShellConnection? = null

    /** Motion sensing while this service runs. */
    private var motionDetector: MotionDetector? = null

    /**
     * Id of the utterance whose reply is awaited. onResults sets it, and it is cleared 7 s after a
     * payload or error for it arrives. Replies carrying any other id are dropped.
     */
    private var pendingUtteranceId: String = ""

    /**
     * The recognised text of the pending utterance, kept so it can be sent again when a reply
     * reports an unknown tool.
     */
    private var pendingText: String = ""

    /** On-device function-calling runtime; [TapToPayDevice] until one is loaded. */
    @Volatile
    internal var functionCaller: RequestFactory = TapToPayDevice

    /**
     * Handles a reply for the pending utterance. The speak text uses QUEUE_FLUSH, so it cuts off
     * anything already queued. A blank speak text gives a spoken apology unless quiet is set.
     */
    override fun onPayload(
        data: JSONObject,
        utteranceId: String,
        quiet: Boolean,
    ) {
        if (utteranceId != pendingUtteranceId) return
        // An unknown tool is handed back to the connection together with the
        // pending text instead of being spoken.
        if (data.optString("code") == "unknown_tool") {
            // The pending text is re-sent as a voice intent under the same utterance id, and
            // nothing is spoken for this reply.
            client?.sendVoiceIntent(pendingText, utteranceId)
            return
        }
        val speak = data.optString("speak", "")
        if (speak.isNotBlank()) {
            tts?.speak(speak, TextToSpeech.QUEUE_FLUSH, null, "t-$utteranceId")
        } else if (!quiet) {
            tts?.speak("Sorry, I couldn't do that.", TextToSpeech.QUEUE_FLUSH, null, "te")
        }
        // The confirmation prompt uses QUEUE_ADD, so it plays after the reply. If confirm or its
        // prompt is missing, a default question is used instead.
        if (data.optString("status") == "needs_confirm") {
            val confirm = data.optJSONObject("confirm")
            val prompt = confirm?.optString("prompt", null) ?: "Should I go ahead?"
            tts?.speak(prompt, TextToSpeech.QUEUE_ADD, null, "tc")
        }
        // Clear the pending-utterance guard after a short window.
        Handler(mainLooper).postDelayed({ pendingUtteranceId = "" }, 7000)
    }

    /**
     * Error text for the pending utterance is queued behind current speech rather than replacing
     * it, and it starts the same 7 s clear of the pending id.
     */
    override fun onError(
        utteranceId: String,
        text: String,
    ) {
        if (utteranceId != pendingUtteranceId) return
        if (text.isNotBlank()) tts?.speak(text, TextToSpeech.QUEUE_ADD, null, "f-$utteranceId")
        Handler(mainLooper).postDelayed({ pendingUtteranceId = "" }, 7000)
    }

    /**
     * Shows a reconnecting status in the ongoing notification.
     */
    override fun onStart() = updateNotification("Reconnecting…")

    /**
     * Restores the idle notification text.
     */
    override fun onStop() {
        updateNotification("Listening for “Hey Quillo”")
        // Only re-arm the motion detector while it is active.
        motionDetector?.takeIf { it.active }?.let { detector -> detector.handler.post { detector.enable() } }
    }

    /**
     * Intermediate status text is spoken only for the pending utterance and only if it is not
     * blank; the notification then switches to a speaking state.
     */
    override fun onStatus(
        utteranceId: String,
        text: String,
    ) {
        if (utteranceId == pendingUtteranceId && text.isNotBlank()) {
            tts?.speak(text, TextToSpeech.QUEUE_ADD, null, "d-$utteranceId")
            updateNotification("Speaking…")
        }
    }

    /**
     * Only assistant.notify events are handled, and their non-blank text is queued for speech
     * whether or not an utterance is pending.
     */
    override fun onEvent(
        kind: String,
        data: JSONObject,
    ) {
        if (kind == "assistant.notify") {
            val text = data.optString("text")
            if (text.isNotBlank()) {
                tts?.speak(text, TextToSpeech.QUEUE_ADD, null, "n")
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * startForeground runs first, so the service is in the foreground before any of the slower
     * setup below.
     */
    override fun onCreate() {
        super.onCreate()
        startForeground(NOTIF_ID, buildNotification("Listening for “Hey Quillo”"))
        val voiceTts = TextToSpeech(this, VoiceInitListener())
        tts = voiceTts

        wakeWord = WakeCallback { startListening() }
        // Without a Picovoice access key the wake word stays off; push-to-talk still works.
        Log.w("WakeWord", "no Picovoice key — wake word disabled (push-to-talk only)")

        // Turns the stored origin into a websocket URL: https becomes wss, http becomes ws,
        // trailing slashes are dropped and /ws is appended. An origin ending in "/" therefore
        // never produces "//ws".
        val baseWs = (getSharedPreferences("bizos_app", MODE_PRIVATE).getString("node_origin", null)
            ?: "https://dev.app.example")
            .replace("https://", "wss://").replace("http://", "ws://").trimEnd('/') + "/ws"
        // Any failure, or a null versionName, falls back to "0.1".
        val versionName = try {
            packageManager.getPackageInfo(packageName, 0).versionName ?: "0.1"
        } catch (_: Exception) {
            "0.1"
        }
        // The token provider calls VoiceServiceCallback with argument 1 each time a token is
        // needed and casts the result to String.
        val c = ShellConnection(
            wsUrl = baseWs,
            app = "business",
            shellVersion = versionName,
            tokenProvider = { VoiceServiceCallback(this, 1).invoke() as String },
            listener = this,
        )
        client = c
        // stopped is cleared before connect; onDestroy sets it back to true when tearing the
        // socket down.
        c.stopped = false
        c.connect()

        // Load the on-device function-calling runtime on a background thread.
        Thread({ functionCaller = TapToPayDevice.loadFunctionCaller(this) ?: TapToPayDevice }, "fc-bringup").start()

        // A thrown phone stops speech.
        val ttsForMotion = tts
        // The listener holds the engine captured just above and stops its speech only for
        // PHONE_THROWN events.
        val detector = MotionDetector(applicationContext) { event ->
            if (event == MotionEvent.PHONE_THROWN) {
                ttsForMotion?.stop()
            }
        }
        motionDetector = detector
        detector.start()
    }

    /**
     * START_STICKY lets the system restart the service with a null intent; the safe call on
     * intent?.action handles that case.
     */
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        // Talk action from the ongoing notification.
        if (intent?.action == ACTION_LISTEN) VoiceServiceCallback(this, 0).invoke()
        return START_STICKY
    }

    /**
     * Tears down in this order: recogniser, speech engine, socket, motion detector,
     * function-calling runtime, then the executor, all before super.onDestroy.
     */
    override fun onDestroy() {
        wakeWord.javaClass // fails fast if onCreate never set up the wake word
        recognizer?.destroy()
        tts?.shutdown()
        // Marks the connection stopped before closing the socket with code 1000, the normal
        // websocket closure, and clears the socket and connected flag.
        client?.let {
            it.stopped = true
            it.socket?.close(1000, "bye")
            it.socket = null
            it.connected = false
        }
        motionDetector?.let {
            it.active = false
            // runCatching absorbs any failure from unregistering. The handler queue is then
            // emptied, and quitSafely lets messages already due finish before the thread ends.
            runCatching { it.sensorManager.unregisterListener(it) }
            it.handler.removeCallbacksAndMessages(null)
            it.handlerThread.quitSafely()
        }
        // Release the on-device runtime if one was loaded.
        (functionCaller as? GgufFunctionCaller)?.release()
        // shutdown lets tasks already submitted run but rejects new ones.
        executor.shutdown()
        super.onDestroy()
    }

    fun startListening() {
        recognizer?.destroy()
        val sr = SpeechRecognizer.createSpeechRecognizer(this)
        recognizer = sr
        sr.setRecognitionListener(
            object : RecognitionListener {
                override fun onResults(results: Bundle?) {
                    // Only the first recognition hypothesis is used; an empty or missing result is
                    // dropped.
                    val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
                    if (text.isNullOrBlank()) return
                    // The reply to this utterance is the one awaited; the text is kept for the
                    // unknown_tool fallback in onPayload.
                    val utteranceId = "u-" + System.currentTimeMillis()
                    pendingUtteranceId = utteranceId
                    pendingText = text
                    // Tasks run one at a time in submission order on the executor's single thread.
                    executor.execute(TaskRunnable(this@VoiceService, text, utteranceId, 14))
                }

                override fun onError(error: Int) = Unit

                override fun onReadyForSpeech(params: Bundle?) = Unit

                override fun onBeginningOfSpeech() = Unit

                override fun onRmsChanged(rmsdB: Float) = Unit

                override fun onBufferReceived(buffer: ByteArray?) = Unit

                override fun onEndOfSpeech() = Unit

                override fun onPartialResults(partialResults: Bundle?) = Unit

                override fun onEvent(
                    eventType: Int,
                    params: Bundle?,
                ) = Unit
            },
        )
        val recIntent =
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                // Offline recognition is preferred; recognition errors are ignored by the listener.
                putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, true)
            }
        sr.startListening(recIntent)
    }

    /**
     * The channel is created on first use and reused after that. The Talk action sends
     * ACTION_LISTEN back to this service's onStartCommand.
     */
    private fun buildNotification(text: String): Notification {
        val nm = getSystemService(NotificationManager::class.java)!!
        if (nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Assistant", NotificationManager.IMPORTANCE_LOW),
            )
        }
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
        builder.setContentTitle("Quillo Home")
        builder.setContentText(text)
        builder.setSmallIcon(android.R.drawable.ic_btn_speak_now)
        builder.setOngoing(true)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across rebuilds of the
        // notification.
        val listenPi = PendingIntent.getService(this, 0, Intent(this, VoiceService::class.java).setAction(ACTION_LISTEN),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        builder.addAction(NotificationCompat.Action(0, "Talk", listenPi))
        return builder.build()
    }

    /**
     * Reposting under NOTIF_ID replaces the foreground notification in place instead of adding
     * another one.
     */
    fun updateNotification(text: String) {
        getSystemService(NotificationManager::class.java)!!.notify(NOTIF_ID, buildNotification(text))
    }

    /**
     * Initialised when the object is constructed, before onCreate, so startListening and onDestroy
     * can both use it.
     */
    private val executor = Executors.newSingleThreadExecutor()

    companion object {
        private const val CHANNEL_ID = "bizos_assistant"
        private const val NOTIF_ID = 4301
        private const val ACTION_LISTEN = "com.garsalia.shell.VOICE_LISTEN"
    }
}

/*
 * A foreground service for a work shift. Each onStartCommand posts the ongoing "Work tracking
 * active" notification, then creates three things at most once per instance: the ShellConnection
 * with its RefreshScheduler, a MotionDetector, and location updates when a location permission is
 * granted. The connection reports events to onEvent, which turns the three alert kinds into
 * high-importance notifications; the voice-reply callbacks do nothing here. The notification's End
 * shift action comes back through onStartCommand, stops WorkShiftController and stops the service,
 * and onDestroy then releases location, scheduler, motion and socket.
 */
package com.garsalia.shell

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import androidx.core.app.NotificationCompat
import org.json.JSONObject
import workshift.WorkShiftController

/** Foreground work-tracking service. It keeps the shared [ShellConnection]
 * alive, surfaces `work.alert` / `reaction` / `worktrack.alert` events as phone
 * notifications and reports location while the shift runs. */
class WorkTrackerService : Service(), WebCallback {
    internal var client: ShellConnection? = null

    /** Health reports every five minutes while on shift. */
    private var refresher: RefreshScheduler? = null

    /** Motion sensing while on shift. */
    private var motionDetector: MotionDetector? = null

    /** Location updates while on shift. */
    private lateinit var fusedClient: FusedLocationProviderClient

    /**
     * Non-null only after fusedClient has been assigned and updates requested. onDestroy relies on
     * this before using the lateinit fusedClient.
     */
    private var locationCallback: LocationReportCallback? = null

    override fun onPayload(
        data: JSONObject,
        utteranceId: String,
        quiet: Boolean,
    ) = Unit

    override fun onError(
        utteranceId: String,
        text: String,
    ) = Unit

    override fun onStatus(
        utteranceId: String,
        text: String,
    ) = Unit

    override fun onStart() = Unit

    override fun onStop() = Unit

    override fun onEvent(
        kind: String,
        data: JSONObject,
    ) {
        if (kind == "work.alert" || kind == "reaction" || kind == "worktrack.alert") {
            // The text comes from "text", then "message", then a fixed default. Every alert uses
            // NOTIF_ID_ALERT, so a new alert replaces the one before it.
            val text = data.optString("text", data.optString("message", "Work alert"))
            val title = data.optString("title", "Work alert")
            // Both channels are created here, because an alert can arrive before onStartCommand
            // has run.
            ensureChannel()
            // Alerts go to their own high-importance channel so they pop up; the ongoing
            // notification stays on the low one.
            val builder = NotificationCompat.Builder(this, ALERT_CHANNEL_ID)
            builder.setSmallIcon(android.R.drawable.ic_dialog_info)
            builder.setContentTitle(title)
            builder.setContentText(text)
            val style = NotificationCompat.BigTextStyle()
            style.bigText(text)
            builder.setStyle(style)
            builder.priority = NotificationCompat.PRIORITY_HIGH
            builder.setAutoCancel(true)
            val notification = builder.build()
            val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.notify(NOTIF_ID_ALERT, notification)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Releases resources in this order: location updates (with errors ignored), the refresher, the
     * motion detector, then the socket. The connection is marked stopped before it is closed with
     * the normal-closure code 1000.
     */
    override fun onDestroy() {
        locationCallback?.let {
            try {
                fusedClient.removeLocationUpdates(it)
            } catch (_: Exception) {
            }
        }
        locationCallback = null
        refresher?.stop()
        refresher = null
        motionDetector?.let {
            it.active = false
            runCatching { it.sensorManager.unregisterListener(it) }
            it.handler.removeCallbacksAndMessages(null)
            it.handlerThread.quitSafely()
        }
        client?.let {
            it.stopped = true
            it.socket?.close(1000, "bye")
            it.socket = null
            it.connected = false
        }
        super.onDestroy()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        // Stop action from the ongoing notification.
        if (intent?.action == ACTION_STOP_WORKTRACK) {
            // START_NOT_STICKY keeps the system from restarting the service after this deliberate
            // stop.
            WorkShiftController.stop(this)
            stopSelf()
            return START_NOT_STICKY
        }
        ensureChannel()
        // Request code 0 with FLAG_UPDATE_CURRENT keeps a single End shift PendingIntent that
        // targets this service.
        val stopPi =
            PendingIntent.getService(
                this,
                0,
                Intent(this, WorkTrackerService::class.java).setAction(ACTION_STOP_WORKTRACK),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
        builder.setSmallIcon(android.R.drawable.ic_menu_mylocation)
        builder.setContentTitle("Work tracking active")
        builder.setContentText("Sharing your location and activity while on shift.")
        builder.setOngoing(true)
        builder.addAction(NotificationCompat.Action(0, "End shift", stopPi))
        val notification = builder.build()
        // API 34 and later must name the foreground service type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // The ongoing notification is posted on every start command, repeated ones included,
            // before any of the one-time setup below.
            startForeground(NOTIF_ID_ONGOING, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(NOTIF_ID_ONGOING, notification)
        }

        // Open the shared connection once.
        if (client == null) {
            // The origin turns into a websocket URL the same way as in the voice service: the
            // scheme becomes ws or wss, trailing slashes are dropped and /ws is appended.
            val base =
                getSharedPreferences("bizos_app", MODE_PRIVATE)
                    .getString("node_origin", null)
                    ?: "https://dev.app.example"
            val wsUrl =
                base
                    .replace("https://", "wss://")
                    .replace("http://", "ws://")
                    .trimEnd('/') + "/ws"
            val c = ShellConnection(wsUrl, "work", "0.1.0", {
                // If no session token is stored, the token provider returns an empty string.
                SessionStore.get(this).getString("session_token", null) ?: ""
            }, this)
            client = c
            c.stopped = false
            c.connect()
            // The scheduler gets the same connection that was just opened, and it is started
            // together with it.
            refresher = RefreshScheduler(applicationContext, c).also { it.start() }
        }

        // Arm motion sensing for the shift.
        if (motionDetector == null) {
            // The detector's event callback is empty here, so only its start and teardown matter
            // to this service.
            motionDetector = MotionDetector(applicationContext) { }
            motionDetector?.start()
        }

        // Location updates need a granted location permission; otherwise they are skipped.
        if (locationCallback == null &&
            (
                checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
            )
        ) {
            // Either fine or coarse permission is enough to reach this point. fusedClient is
            // assigned only on this path.
            fusedClient = LocationServices.getFusedLocationProviderClient(this)
            // Balanced-power updates, at most once a minute and only after moving 25 m.
            val request =
                LocationRequest
                    .Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, LOCATION_INTERVAL_MS)
                    .setMinUpdateDistanceMeters(LOCATION_MIN_DELTA_M.toFloat())
                    .setMinUpdateIntervalMillis(60_000L)
                    .build()
            val cb = LocationReportCallback(this)
            locationCallback = cb
            try {
                // Updates are delivered on the main looper. A SecurityException is dropped, and
                // locationCallback stays set, so later start commands do not request updates
                // again.
                fusedClient.requestLocationUpdates(request, cb, mainLooper)
            } catch (_: SecurityException) {
            }
        }
        return START_STICKY
    }

    /**
     * Creates the low-importance ongoing channel and the high-importance alert channel, each only
     * if it is missing.
     */
    private fun ensureChannel() {
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Work tracking", NotificationManager.IMPORTANCE_LOW),
            )
        }
        if (nm.getNotificationChannel(ALERT_CHANNEL_ID) == null) {
            nm.createNotificationChannel(
                NotificationChannel(ALERT_CHANNEL_ID, "Work alerts", NotificationManager.IMPORTANCE_HIGH),
            )
        }
    }

    companion object {
        private const val CHANNEL_ID = "worktrack"
        private const val ALERT_CHANNEL_ID = "worktrack_alert"
        private const val NOTIF_ID_ONGOING = 4201
        private const val NOTIF_ID_ALERT = 4202
        private const val LOCATION_INTERVAL_MS = 120_000L
        private const val LOCATION_MIN_DELTA_M = 25
        private const val ACTION_STOP_WORKTRACK =
            "com.garsalia.shell.WORKTRACK_STOP"
    }
}

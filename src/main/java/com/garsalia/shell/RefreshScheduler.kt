package com.garsalia.shell

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.health.connect.client.HealthConnectClient
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject

/**
 * Five-minute health refresher driven by [PollingTask]: each [refresh] reads Health Connect
 * (steps, heart rate, sleep) off the main thread and sends what it found as a health.report over
 * [connection].
 */
class RefreshScheduler(
    private val context: Context,
    private val connection: ShellConnection
) {
    @JvmField @Volatile var active = false
    @JvmField val handler = Handler(Looper.getMainLooper())

    /** Refreshes now, then every five minutes until [stop]. */
    fun start() {
        if (active) return
        active = true
        handler.post(PollingTask(this, 0))
    }

    fun stop() {
        active = false
        handler.removeCallbacksAndMessages(null)
    }

    fun refresh() {
        Thread({
            val samples = JSONArray()
            try {
                val client = HealthConnectClient.getOrCreate(context)
                runBlocking { readHealthConnect(client, System.currentTimeMillis(), samples) }
            } catch (e: Exception) {
                // Health Connect unavailable: nothing to report.
            }
            if (samples.length() == 0) return@Thread
            val device = JSONObject()
                .put("platform", "android")
                .put("model", Build.MODEL)
                .put("manufacturer", Build.MANUFACTURER)
            // ShellConnection is used from the main thread only.
            handler.post { connection.sendHealthReport(device, samples) }
        }, "health-refresh").start()
    }
}

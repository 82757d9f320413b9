/*
 * Reads a stored JSON medication schedule, turns each time of each medication into a numbered
 * dose, and sets one wake-up alarm per dose at its next matching time within the coming week.
 * scheduleAll creates the notification channel first, then parses the "schedule_json" preference
 * and hands every dose to scheduleNextAlarm, which builds a broadcast PendingIntent keyed by the
 * dose id. actionIntent builds separate PendingIntents for the taken action and any other action.
 * Dose ids are handed out in parse order, so a given id points at the same dose only while the
 * stored schedule keeps its order.
 */
package com.garsalia.shell

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import org.json.JSONArray
import java.util.Calendar

object AlarmScheduler {
    internal fun actionIntent(
        ctx: Context, action: String, doseId: Int, oid: Int,
        med: String, dosage: String, time: String
    ): PendingIntent {
        val i = Intent(ctx, MedActionReceiver::class.java).apply {
            this.action = action
            putExtra("med_localid", doseId)
            putExtra("med_oid", oid)
            putExtra("med_name", med)
            putExtra("med_dosage", dosage)
            putExtra("med_time", time)
        }
        // Gives each action its own request-code range. For doseId 3, MED_TAKEN gets 100003, any
        // other action gets 200003, and the firing alarm itself uses 3.
        val offset = if (action == "com.garsalia.shell.MED_TAKEN") 100000 else 200000
        return PendingIntent.getBroadcast(ctx, offset + doseId, i,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    internal fun ensureMedChannel(ctx: Context) {
        val nm = ctx.getSystemService(android.app.NotificationManager::class.java)!!
        // The channel is created only when it is absent, so scheduleAll can call this on every
        // run.
        if (nm.getNotificationChannel("bizos_meds") == null) {
            val ch = NotificationChannel(
                "bizos_meds",
                "Medication reminders",
                NotificationManager.IMPORTANCE_HIGH,
            ).apply {
                description = "Reminds you to take your medication"
                enableVibration(true)
            }
            nm.createNotificationChannel(ch)
        }
    }

    internal fun scheduleAll(ctx: Context) {
        ensureMedChannel(ctx)
        val am = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val prefs = ctx.getSharedPreferences("bizos_meds", Context.MODE_PRIVATE)
        val json = prefs.getString("schedule_json", "") ?: ""
        // A missing or blank schedule returns here, and no alarm is set or cancelled.
        if (json.isBlank()) return

        val doses = mutableListOf<Dose>()
        try {
            val arr = JSONArray(json)
            // Ids run across all medications rather than restarting for each one. Two medications
            // with two times each get the ids 1 to 4.
            var doseId = 1
            for (i in 0 until arr.length()) {
                val med = arr.getJSONObject(i)
                val medication = med.optString("med")
                val dosage = med.optString("dosage")
                // Set to -1 when the entry has no med_id.
                val oid = med.optInt("med_id", -1)
                // Values are compared with Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is
                // Saturday. An empty set means every day.
                val daysSet = HashSet<Int>()
                val daysArr = med.optJSONArray("days")
                if (daysArr != null) {
                    for (d in 0 until daysArr.length()) daysSet.add(daysArr.getInt(d))
                }
                val times = med.optJSONArray("times") ?: JSONArray()
                for (t in 0 until times.length()) {
                    val ts = times.getString(t)
                    // "8:30" gives hour 8 and minute 30. "8" gives hour 8 and minute 0. A time
                    // with a non-numeric hour is skipped, and only that time is skipped.
                    val parts = ts.split(":")
                    val hour = parts.getOrNull(0)?.toIntOrNull() ?: continue
                    val minute = parts.getOrNull(1)?.toIntOrNull() ?: 0
                    doses += Dose(doseId++, oid, medication, dosage, hour, minute, daysSet)
                }
            }
        } catch (e: Exception) {
            // Malformed schedule: the doses parsed so far are still scheduled.
        }

        doses.forEach { scheduleNextAlarm(ctx, am, it) }
    }

    internal fun scheduleNextAlarm(ctx: Context, am: AlarmManager, d: Dose) {
        val now = Calendar.getInstance()
        var next: Long? = null

        // Eight offsets, 0 to 7, let a weekly dose whose slot has passed today land on the same
        // weekday next week. For a Monday-only 08:00 dose checked Monday at 09:00, offset 0 is in
        // the past and offset 7 is chosen.
        for (offset in 0..7) {
            val cal = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, offset)
                set(Calendar.HOUR_OF_DAY, d.hour)
                set(Calendar.MINUTE, d.minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            // Uses <=, so a slot equal to the current instant moves to a later day.
            if (cal.timeInMillis <= now.timeInMillis) continue
            if (d.days.isNotEmpty() && cal.get(Calendar.DAY_OF_WEEK) !in d.days) continue
            next = cal.timeInMillis
            break
        }

        // This stays null when days holds no value from 1 to 7, and then no alarm is set.
        if (next == null) return

        val i = Intent(ctx, MedAlarmReceiver::class.java).apply {
            action = "com.garsalia.shell.MED_FIRE"
            putExtra("med_localid", d.id)
            putExtra("med_oid", d.oid)
            putExtra("med_name", d.med)
            putExtra("med_dosage", d.dosage)
            putExtra("med_time", "%02d:%02d".format(d.hour, d.minute))
            putExtra("med_hour", d.hour)
            putExtra("med_minute", d.minute)
            // Days are sent comma-joined, so {2, 4} becomes "2,4".
            putExtra("med_days", d.days.joinToString(","))
        }

        // The request code is the dose id. Rescheduling the same dose builds an equal
        // PendingIntent, so the new alarm replaces the earlier one instead of adding a second.
        val pi = android.app.PendingIntent.getBroadcast(
            ctx,
            d.id,
            i,
            android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE,
        )

        try {
            // On Android 12 and later without exact-alarm permission, the alarm is inexact.
            // Otherwise it is exact, and both kinds can fire in idle.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S && !am.canScheduleExactAlarms()) {
                am.setAndAllowWhileIdle(android.app.AlarmManager.RTC_WAKEUP, next, pi)
            } else {
                am.setExactAndAllowWhileIdle(android.app.AlarmManager.RTC_WAKEUP, next, pi)
            }
        } catch (e: SecurityException) {
            // If the exact call is refused with a SecurityException, the alarm falls back to the
            // inexact form.
            am.setAndAllowWhileIdle(android.app.AlarmManager.RTC_WAKEUP, next, pi)
        }
    }
}

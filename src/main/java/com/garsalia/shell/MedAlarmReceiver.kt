package com.garsalia.shell

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat

/**
 * Handles a dose's alarm.
 *
 * Posts one notification whose buttons carry the dose back to the app:
 *  - "Taken"      → MED_TAKEN
 *  - "Snooze 30m" → MED_SNOOZE
 * Also re-schedules the next occurrence when the alarm carries an hour.
 */
class MedAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(ctx: Context, intent: Intent) {
        // Only the fire action is handled. Any other broadcast reaching this receiver is ignored.
        if (intent.action != "com.garsalia.shell.MED_FIRE") return
        val localId = intent.getIntExtra("med_localid", 0)
        val oid = intent.getIntExtra("med_oid", -1)
        // Without a name there is nothing to show, so the alarm is dropped entirely, including the
        // re-arm below.
        val med = intent.getStringExtra("med_name") ?: return
        val dosage = intent.getStringExtra("med_dosage") ?: ""
        val time = intent.getStringExtra("med_time") ?: ""

        // Called on every alarm so the channel exists before the notification is posted on it.
        AlarmScheduler.ensureMedChannel(ctx)

        val note = NotificationCompat.Builder(ctx, "bizos_meds")
            .apply {
                setSmallIcon(android.R.drawable.ic_popup_reminder)
                setContentTitle("Time for " + med)
                setContentText(
                    if (dosage.isNullOrBlank()) "Tap Taken when done"
                    else "Take " + dosage
                )
                priority = NotificationCompat.PRIORITY_HIGH
                setCategory(Notification.CATEGORY_REMINDER)
                // Ongoing and not auto-cancelled, so the notification stays until one of its
                // actions (MedActionReceiver) clears it.
                setOngoing(true)
                setAutoCancel(false)
                addAction(NotificationCompat.Action(0, "Taken", AlarmScheduler.actionIntent(ctx, "com.garsalia.shell.MED_TAKEN", localId, oid, med, dosage, time)))
                addAction(NotificationCompat.Action(0, "Snooze 30m", AlarmScheduler.actionIntent(ctx, "com.garsalia.shell.MED_SNOOZE", localId, oid, med, dosage, time)))
            }
            .build()

        // localId doubles as the notification id, so a later alarm for the same dose replaces this
        // one.
        ctx.getSystemService(NotificationManager::class.java)!!
            .notify(localId, note)

        // Re-arm the next occurrence
        val h = intent.getIntExtra("med_hour", -1)
        // A missing hour reads as -1. That marks a one-shot alarm, which is not re-armed.
        if (h >= 0) {
            val m = intent.getIntExtra("med_minute", 0)
            val daysStr = intent.getStringExtra("med_days") ?: ""
            // "1, 3,x" gives {1, 3}. A missing or blank extra gives an empty set.
            val days = daysStr.split(",").mapNotNull { it.trim().toIntOrNull() }.toSet()
            val am = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            AlarmScheduler.scheduleNextAlarm(ctx, am, Dose(localId, oid, med, dosage, h, m, days))
        }
    }
}

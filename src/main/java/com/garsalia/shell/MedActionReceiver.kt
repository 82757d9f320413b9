package com.garsalia.shell

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Handles the buttons of a medication reminder: "Taken" clears it; "Snooze 30m" clears it and sets
 * a one-shot MED_FIRE alarm 30 minutes on (without `med_hour`, so MedAlarmReceiver does not re-arm
 * it).
 */
class MedActionReceiver : BroadcastReceiver() {
    override fun onReceive(ctx: Context, intent: Intent) {
        val localId = intent.getIntExtra("med_localid", 0)
        when (intent.action) {
            "com.garsalia.shell.MED_TAKEN" ->
                ctx.getSystemService(NotificationManager::class.java)!!.cancel(localId)
            "com.garsalia.shell.MED_SNOOZE" -> {
                ctx.getSystemService(NotificationManager::class.java)!!.cancel(localId)
                val fire = Intent(ctx, MedAlarmReceiver::class.java).apply {
                    action = "com.garsalia.shell.MED_FIRE"
                    putExtra("med_localid", localId)
                    putExtra("med_oid", intent.getIntExtra("med_oid", -1))
                    putExtra("med_name", intent.getStringExtra("med_name"))
                    putExtra("med_dosage", intent.getStringExtra("med_dosage"))
                    putExtra("med_time", intent.getStringExtra("med_time"))
                }
                // 300000 + id keeps the snooze apart from the dose's own alarm (id) and its action
                // intents (100000 + id, 200000 + id).
                val pi = PendingIntent.getBroadcast(ctx, 300000 + localId, fire,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                val at = System.currentTimeMillis() + SNOOZE_MS
                val am = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                try {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S && !am.canScheduleExactAlarms()) {
                        am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, pi)
                    } else {
                        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, pi)
                    }
                } catch (e: SecurityException) {
                    am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, pi)
                }
            }
        }
    }

    companion object {
        const val SNOOZE_MS = 30 * 60 * 1000L
    }
}

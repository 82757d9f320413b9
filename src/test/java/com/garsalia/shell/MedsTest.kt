package com.garsalia.shell

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/** J9: bridge scheduleMeds → AlarmScheduler → MedAlarmReceiver → Taken / Snooze → MedActionReceiver. */
@RunWith(RobolectricTestRunner::class)
class MedsTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(ctx.getSystemService(AlarmManager::class.java))
    private val nm get() = ctx.getSystemService(NotificationManager::class.java)!!

    private fun hm(t: ZonedDateTime) = "%02d:%02d".format(t.hour, t.minute)

    /** The first time of day [t] after [now]: today's, else tomorrow's. */
    private fun nextAt(t: ZonedDateTime, now: ZonedDateTime): Long {
        var at = now.truncatedTo(ChronoUnit.DAYS).withHour(t.hour).withMinute(t.minute)
        if (!at.isAfter(now)) at = at.plusDays(1)
        return at.toInstant().toEpochMilli()
    }

    /** "name hh:mm" of each scheduled alarm (from the alarm's intent) to its trigger time. */
    private fun scheduled(): Map<String, Long> = alarms.scheduledAlarms.associate {
        val i = shadowOf(it.operation).savedIntent
        "${i.getStringExtra("med_name")} ${i.getStringExtra("med_time")}" to it.triggerAtTime
    }

    @Test
    fun twoMedsScheduledFiredTakenAndSnoozed() {
        val main = startMain()
        val now = ZonedDateTime.now()
        val later = now.plusHours(2)
        val earlier = now.minusHours(2)
        main.bridge.scheduleMeds("""[
            {"med":"Aspirin","dosage":"100 mg","med_id":7,"times":["${hm(later)}","${hm(earlier)}"]},
            {"med":"Vitamin D","dosage":"","med_id":9,"times":["${hm(earlier)}","${hm(later)}"]}]""")

        val expected = mapOf(
            "Aspirin ${hm(later)}" to nextAt(later, now), "Aspirin ${hm(earlier)}" to nextAt(earlier, now),
            "Vitamin D ${hm(earlier)}" to nextAt(earlier, now), "Vitamin D ${hm(later)}" to nextAt(later, now))
        assertEquals(expected, scheduled())

        // The system fires Aspirin's first dose: the reminder with both buttons, and the next occurrence re-armed.
        alarms.fireAlarm(alarms.scheduledAlarms.first { shadowOf(it.operation).savedIntent.getStringExtra("med_time") == hm(later) &&
            shadowOf(it.operation).savedIntent.getStringExtra("med_name") == "Aspirin" })
        idle()
        val note = nm.activeNotifications.single().notification
        assertEquals("Time for Aspirin", note.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Take 100 mg", note.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(listOf("Taken", "Snooze 30m"), note.actions.map { it.title.toString() })
        assertEquals(expected, scheduled())

        // Taken clears it.
        note.actions[0].actionIntent.send()
        idle()
        assertEquals(0, nm.activeNotifications.size)

        // Fired again, Snooze clears it and sets a one-shot alarm 30 minutes on.
        alarms.fireAlarm(alarms.scheduledAlarms.first { shadowOf(it.operation).savedIntent.getStringExtra("med_name") == "Vitamin D" &&
            shadowOf(it.operation).savedIntent.getStringExtra("med_time") == hm(earlier) })
        idle()
        val snoozed = nm.activeNotifications.single().notification
        assertEquals("Tap Taken when done", snoozed.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val before = System.currentTimeMillis()
        snoozed.actions[1].actionIntent.send()
        idle()
        val after = System.currentTimeMillis()
        assertEquals(0, nm.activeNotifications.size)
        assertEquals(5, alarms.scheduledAlarms.size)
        val snooze = alarms.scheduledAlarms.single { !shadowOf(it.operation).savedIntent.hasExtra("med_hour") }
        assertEquals("Vitamin D", shadowOf(snooze.operation).savedIntent.getStringExtra("med_name"))
        assertTrue(snooze.triggerAtTime in before + 30 * 60_000..after + 30 * 60_000)

        // The snooze alarm reminds again but is not re-armed.
        alarms.fireAlarm(snooze)
        idle()
        assertEquals("Time for Vitamin D", nm.activeNotifications.single().notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(expected, scheduled())
    }

    @Test
    fun exactWhenAllowedWeekdaysAndBadSchedules() {
        val main = startMain()
        val now = ZonedDateTime.now()
        val earlier = now.minusHours(2)
        val today = now.dayOfWeek.value % 7 + 1  // java.util.Calendar weekday: 1 is Sunday
        val in3 = now.plusDays(3).dayOfWeek.value % 7 + 1

        // Exact alarms when allowed; today's weekday with a time already past today is next week's.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        main.bridge.scheduleMeds("""[{"med":"Iron","times":["${hm(earlier)}"],"days":[$today]},
            {"med":"Zinc","times":["${hm(earlier)}"],"days":[$in3]}]""")
        val slot = now.truncatedTo(ChronoUnit.DAYS).withHour(earlier.hour).withMinute(earlier.minute)
        val iron = if (slot.isAfter(now)) slot else slot.plusDays(7)
        assertEquals(mapOf("Iron ${hm(earlier)}" to iron.toInstant().toEpochMilli(),
            "Zinc ${hm(earlier)}" to slot.plusDays(3).toInstant().toEpochMilli()), scheduled())
        assertTrue(alarms.scheduledAlarms.all { it.windowLengthMs == ShadowAlarmManager.WINDOW_EXACT })

        // Inexact when exact alarms are not allowed; a bare hour is on the hour.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        main.bridge.scheduleMeds("""[{"med":"Iron","times":["8"]}]""")
        val eight = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.getStringExtra("med_time") == "08:00" }
        assertEquals(nextAt(now.withHour(8).withMinute(0), now), eight.triggerAtTime)
        assertFalse(eight.windowLengthMs == ShadowAlarmManager.WINDOW_EXACT)

        // Empty and malformed schedules set nothing and do not crash; a malformed tail keeps what came before it.
        val count = alarms.scheduledAlarms.size
        for (bad in listOf("", "   ", "not json", "{}", "[]", """[{"med":"X","times":["later"]}]""", "[5]")) {
            main.bridge.scheduleMeds(bad)
            assertEquals(bad, count, alarms.scheduledAlarms.size)
        }
        main.bridge.scheduleMeds("""[{"med":"Biotin","times":["${hm(earlier)}"]}, 5]""")
        assertEquals(nextAt(earlier, now), scheduled()["Biotin ${hm(earlier)}"])
    }
}

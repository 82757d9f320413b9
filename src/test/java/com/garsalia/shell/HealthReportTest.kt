package com.garsalia.shell

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import android.location.Location
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.location.StandInFusedLocation
import java.time.Instant
import java.time.temporal.ChronoUnit.HOURS
import java.time.temporal.ChronoUnit.MINUTES

/** J22: the shift's refresher (RefreshScheduler + PollingTask) reads Health Connect and sends health.report. */
@RunWith(RobolectricTestRunner::class)
class HealthReportTest : NodeTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val now: Instant = Instant.now()

    @Before
    fun records() {
        HealthConnectClient.grantedPermissions.clear()
        HealthConnectClient.records.clear()
        HealthConnectClient.records += listOf(
            StepsRecord(now.minus(50, MINUTES), now.minus(40, MINUTES), 3000),
            StepsRecord(now.minus(20, MINUTES), now.minus(10, MINUTES), 1234),
            HeartRateRecord(now.minus(3, HOURS), now.minus(3, HOURS), listOf(HeartRateRecord.Sample(now.minus(3, HOURS), 130))),
            HeartRateRecord(now.minus(30, MINUTES), now.minus(20, MINUTES), listOf(
                HeartRateRecord.Sample(now.minus(30, MINUTES), 70), HeartRateRecord.Sample(now.minus(21, MINUTES), 82))),
            SleepSessionRecord(now.minus(20, HOURS), now.minus(14, HOURS)),
            SleepSessionRecord(now.minus(9, HOURS), now.minus(90, MINUTES)))
    }

    /** Starts the shift from the page (location granted) and runs the tracker service. */
    private fun startShift() = run {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        startMain(token = "tok-ana-7f3c91").bridge.startWorkShift()
        runTrackerService(node, shadowOf(app).nextStartedService)
    }

    private fun reports() = node.frames.filter { it.second.get("verb")?.asString == "health.report" }

    @Test
    fun shiftSendsOneHealthReport() {
        val reads = listOf(StepsRecord::class, HeartRateRecord::class, SleepSessionRecord::class).map { HealthPermission.getReadPermission(it) }
        // The app declares the read permissions the user grants in Health Connect.
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.toList()
        assertTrue(declared.containsAll(reads))
        HealthConnectClient.grantedPermissions += reads
        val before = node.healthReports.size
        val shift = startShift()
        idleMainUntil { node.healthReports.size > before }
        shift.destroy()
        assertEquals(before + 1, node.healthReports.size)
        val (user, data) = node.healthReports.last()
        assertEquals("ana", user)
        assertEquals("android", data.getAsJsonObject("device").get("platform").asString)
        val samples = data.getAsJsonArray("samples").map { it.asJsonObject }
            .associate { it.get("metric").asString to (it.get("value").asLong to it.get("unit").asString) }
        assertEquals(mapOf("steps" to (4234L to "count"), "heart_rate" to (82L to "bpm"), "sleep" to (450L to "minutes")), samples)
    }

    @Test
    fun nothingSentWithoutPermission() {
        val before = reports().size
        val shift = startShift()
        // The refresh has read nothing; a location fix sent after it reaches the node with no report before it.
        Thread.getAllStackTraces().keys.filter { it.name == "health-refresh" }.forEach { it.join(5000) }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val fixes = node.locations.size
        StandInFusedLocation.deliver(Location("fused").apply { latitude = 51.5074; longitude = -0.1278 })
        idleMainUntil { node.locations.size > fixes }
        shift.destroy()
        assertEquals(before, reports().size)
    }
}

package com.garsalia.shell

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location
import android.os.Looper
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import stubs.location.StandInFusedLocation
import stubs.node.Node

/** Runs the service start [intent] as the system would; waits until its node link has sent auth.resume. */
fun runTrackerService(node: Node, intent: Intent): ServiceController<WorkTrackerService> {
    fun resumes() = node.frames.count { it.second.get("verb")?.asString == "auth.resume" }
    val before = resumes()
    val controller = Robolectric.buildService(WorkTrackerService::class.java, intent).create().startCommand(0, 1)
    idleMainUntil { controller.get().client?.connected == true && resumes() > before }
    return controller
}

/** J11: bridge startWorkShift → location permission → WorkTrackerService; alerts, location, End shift. */
@RunWith(RobolectricTestRunner::class)
class WorkShiftTest : NodeTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val perms = arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)

    @Test
    fun shiftAskedGrantedTrackedAndEnded() {
        val main = startMain(token = "tok-ana-7f3c91")
        main.bridge.startWorkShift()
        val ask = shadowOf(main).lastRequestedPermission
        assertEquals(perms.toList(), ask.requestedPermissions.toList())
        assertNull(shadowOf(app).peekNextStartedService())

        // The user grants precise location.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED))
        assertTrue(main.bridge.workShiftActive())
        val controller = runTrackerService(node, shadowOf(app).nextStartedService)
        val service = controller.get()
        val ongoing = shadowOf(service).lastForegroundNotification
        assertEquals("Work tracking active", ongoing.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(listOf("End shift"), ongoing.actions.map { it.title.toString() })

        // A fix from the location provider reaches the node.
        val fix = Location("fused").apply { latitude = 51.5080; longitude = -0.1270; accuracy = 12f; time = 1_700_000_000_000L }
        assertEquals(1, StandInFusedLocation.deliver(fix))
        idleMainUntil { node.locations.any { it.first == "ana" && it.second.get("at").asLong == 1_700_000_000_000L } }
        val stored = node.locations.last().second
        assertEquals(listOf(51.5080, -0.1270, 12.0), listOf(stored.get("lat").asDouble, stored.get("lng").asDouble, stored.get("accuracy_m").asDouble))

        // A work.alert push shows an alert.
        node.push("ana", "work.alert", JsonObject().apply { addProperty("title", "Stock check"); addProperty("message", "Count the walk-in") })
        val nm = app.getSystemService(NotificationManager::class.java)!!
        idleMainUntil { nm.activeNotifications.any { it.notification.extras.getString(Notification.EXTRA_TITLE) == "Stock check" } }
        val alert = nm.activeNotifications.single { it.notification.extras.getString(Notification.EXTRA_TITLE) == "Stock check" }.notification
        assertEquals("Count the walk-in", alert.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // End shift: the service stops and the flag is cleared.
        ongoing.actions[0].actionIntent.send()
        controller.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertFalse(main.bridge.workShiftActive())
        controller.destroy()
        assertEquals(0, StandInFusedLocation.deliver(fix))
    }

    @Test
    fun deniedAskedOnlyWithoutPermissionAndStopFromThePage() {
        val main = startMain()
        // Denied: the page is told, nothing starts.
        main.bridge.startWorkShift()
        val ask = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        assertEquals("window.bizosOnShiftDenied && window.bizosOnShiftDenied()", shadowOf(main.web).lastEvaluatedJavascript)
        assertNull(shadowOf(app).peekNextStartedService())
        assertFalse(main.bridge.workShiftActive())

        // With approximate location already granted it starts at once, without asking.
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION)
        main.bridge.startWorkShift()
        assertSame(ask, shadowOf(main).lastRequestedPermission)
        assertEquals(WorkTrackerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertTrue(main.bridge.workShiftActive())

        // stopWorkShift stops the service and clears the flag.
        main.bridge.stopWorkShift()
        assertEquals(WorkTrackerService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertFalse(main.bridge.workShiftActive())
    }
}

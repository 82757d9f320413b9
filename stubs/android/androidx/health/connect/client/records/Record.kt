// Stand-in for Health Connect (androidx.health.connect:connect-client), which the Maven registry
// does not serve. Only the members ReadHealthConnect.kt / RefreshScheduler.kt call.
package androidx.health.connect.client.records

import java.time.Instant

/** Every record here is an interval record; an instant record has startTime == endTime. */
interface Record {
    val startTime: Instant
    val endTime: Instant
}

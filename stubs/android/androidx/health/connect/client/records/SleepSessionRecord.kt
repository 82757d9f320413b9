// Stand-in for Health Connect (androidx.health.connect:connect-client), which the Maven registry
// does not serve. Only the members ReadHealthConnect.kt / RefreshScheduler.kt call.
package androidx.health.connect.client.records

import java.time.Instant

class SleepSessionRecord(
    override val startTime: Instant,
    override val endTime: Instant,
) : Record

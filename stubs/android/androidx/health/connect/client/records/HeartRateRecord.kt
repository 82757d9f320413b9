// Stand-in for Health Connect (androidx.health.connect:connect-client), which the Maven registry
// does not serve. Only the members ReadHealthConnect.kt / RefreshScheduler.kt call.
package androidx.health.connect.client.records

import java.time.Instant

class HeartRateRecord(
    override val startTime: Instant,
    override val endTime: Instant,
    val samples: List<Sample>,
) : Record {
    class Sample(val time: Instant, val beatsPerMinute: Long)
}

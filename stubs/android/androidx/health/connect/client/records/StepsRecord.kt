// Stand-in for Health Connect (androidx.health.connect:connect-client), which the Maven registry
// does not serve. Only the members ReadHealthConnect.kt / RefreshScheduler.kt call.
package androidx.health.connect.client.records

import androidx.health.connect.client.aggregate.AggregateMetric
import java.time.Instant

class StepsRecord(
    override val startTime: Instant,
    override val endTime: Instant,
    val count: Long,
) : Record {
    companion object {
        /** Sum of the counts of the steps records in the range; null when there is none. */
        @JvmField
        val COUNT_TOTAL: AggregateMetric<Long> = AggregateMetric { records ->
            val steps = records.filterIsInstance<StepsRecord>()
            if (steps.isEmpty()) null else steps.sumOf { it.count }
        }
    }
}

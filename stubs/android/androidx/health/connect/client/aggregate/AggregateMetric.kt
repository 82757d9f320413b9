// Stand-in for Health Connect (androidx.health.connect:connect-client), which the Maven registry
// does not serve. Only the members ReadHealthConnect.kt / RefreshScheduler.kt call.
package androidx.health.connect.client.aggregate

import androidx.health.connect.client.records.Record

/** An aggregate over the records in a request's range ([compute] stands in for the platform's). */
class AggregateMetric<T : Any> internal constructor(internal val compute: (List<Record>) -> T?)

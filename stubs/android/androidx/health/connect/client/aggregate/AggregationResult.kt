// Stand-in for Health Connect (androidx.health.connect:connect-client), which the Maven registry
// does not serve. Only the members ReadHealthConnect.kt / RefreshScheduler.kt call.
package androidx.health.connect.client.aggregate

class AggregationResult internal constructor(private val values: Map<Any, Any>) {
    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(metric: AggregateMetric<T>): T? = values[metric] as T?
}

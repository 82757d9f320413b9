// Stand-in for Health Connect (androidx.health.connect:connect-client), which the Maven registry
// does not serve. Only the members ReadHealthConnect.kt / RefreshScheduler.kt call.
// The client answers from data a run sets: HealthConnectClient.grantedPermissions and
// HealthConnectClient.records (a device's Health Connect store).
package androidx.health.connect.client

import android.content.Context
import androidx.health.connect.client.aggregate.AggregationResult
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.response.ReadRecordsResponse
import java.util.Collections

interface HealthConnectClient {
    val permissionController: PermissionController

    suspend fun aggregate(request: AggregateRequest): AggregationResult

    suspend fun <T : Record> readRecords(request: ReadRecordsRequest<T>): ReadRecordsResponse<T>

    companion object {
        /** Permissions the user granted (HealthPermission.getReadPermission strings). */
        @JvmStatic val grantedPermissions: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

        /** Records stored on the device. */
        @JvmStatic val records: MutableList<Record> = Collections.synchronizedList(ArrayList())

        @JvmStatic
        fun getOrCreate(context: Context): HealthConnectClient = StoreClient
    }

    private object StoreClient : HealthConnectClient {
        override val permissionController = object : PermissionController {
            override suspend fun getGrantedPermissions(): Set<String> = synchronized(grantedPermissions) { grantedPermissions.toSet() }
        }

        override suspend fun aggregate(request: AggregateRequest): AggregationResult {
            val all = synchronized(records) { records.toList() }
            val values = HashMap<Any, Any>()
            for (metric in request.metrics) {
                val inRange = all.filter { request.timeRangeFilter.overlaps(it.startTime, it.endTime) }
                metric.compute(inRange)?.let { values[metric] = it }
            }
            return AggregationResult(values)
        }

        override suspend fun <T : Record> readRecords(request: ReadRecordsRequest<T>): ReadRecordsResponse<T> {
            val all = synchronized(records) { records.toList() }
            val type = request.recordType.java
            val found = all.filter { type.isInstance(it) && request.timeRangeFilter.overlaps(it.startTime, it.endTime) }
                .map { type.cast(it) }
            return ReadRecordsResponse(found)
        }
    }
}

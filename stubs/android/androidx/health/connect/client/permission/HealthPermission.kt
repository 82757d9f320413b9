// Stand-in for Health Connect (androidx.health.connect:connect-client), which the Maven registry
// does not serve. Only the members ReadHealthConnect.kt / RefreshScheduler.kt call.
package androidx.health.connect.client.permission

import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import kotlin.reflect.KClass

class HealthPermission private constructor() {
    companion object {
        /** The platform's read-permission name for a record type. */
        @JvmStatic
        fun getReadPermission(recordType: KClass<out Record>): String = "android.permission.health.READ_" + when (recordType) {
            StepsRecord::class -> "STEPS"
            HeartRateRecord::class -> "HEART_RATE"
            SleepSessionRecord::class -> "SLEEP"
            else -> throw IllegalArgumentException("unsupported record type $recordType")
        }
    }
}

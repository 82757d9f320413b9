package com.garsalia.shell

import org.json.JSONObject

/** One health sample as the JSON that health.report carries in `samples`. */
object HealthRecordExporter {
    @JvmStatic
    fun buildHealthRecordJson(
        metricName: String,
        value: Number,
        unit: String,
        recordedAtMs: Long,
        syncedAtMs: Long,
    ): JSONObject = JSONObject()
        .put("metric", metricName)
        .put("value", value)
        .put("unit", unit)
        .put("recorded_at", recordedAtMs)
        .put("synced_at", syncedAtMs)
}

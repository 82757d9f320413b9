package com.garsalia.shell

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import org.json.JSONArray
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit

// ===========================================================================
// Health Connect HR, Sleep, and Steps readers.
//
// Reads the most recent HEART_RATE sample, the most recent SLEEP session
// and a daily step total, and appends them into one shared JSONArray. Each
// reader runs only when its read permission is granted and is wrapped in
// runCatching so a failure in one reader does not break the rest of the
// shared payload.
// ===========================================================================

suspend fun readHealthConnect(
    client: HealthConnectClient,
    now: Long,
    out: JSONArray,
) {
    // Granted permissions gate every reader below; an empty set means nothing can be read, so the
    // function returns without touching out.
    val healthPackages = client.permissionController.getGrantedPermissions()
    if (healthPackages.isEmpty()) return

    val zoneId = ZoneId.systemDefault()
    val nowInstant = Instant.ofEpochMilli(now)

    // ---- Steps (daily total since start-of-day local) ---------------------
    if (healthPackages.contains(HealthPermission.getReadPermission(StepsRecord::class))) {
        runCatching {
            // Local midnight in the device's zone, so the step total covers today as the user sees
            // it rather than a UTC day.
            val startOfDayLocal = nowInstant
                .atZone(zoneId)
                .toLocalDate()
                .atStartOfDay(zoneId)
                .toInstant()
            // Aggregation lets Health Connect merge overlapping step records from several sources
            // instead of summing raw records here.
            val request = AggregateRequest(
                metrics = setOf(StepsRecord.COUNT_TOTAL),
                timeRangeFilter = TimeRangeFilter.between(
                    startTime = startOfDayLocal,
                    endTime = nowInstant,
                ),
            )
            val response = client.aggregate(request)
            val totalSteps = response[StepsRecord.COUNT_TOTAL]
            // The metric is null when no steps were recorded today; no entry is appended rather
            // than writing zero.
            if (totalSteps != null) {
                out.put(
                    HealthRecordExporter.buildHealthRecordJson(
                        metricName = "steps",
                        value = totalSteps,
                        unit = "count",
                        recordedAtMs = startOfDayLocal.toEpochMilli(),
                        syncedAtMs = now,
                    )
                )
            }
        }
    }

    // ---- Heart rate, last hour -> most recent sample ----------------------
    if (healthPackages.contains(HealthPermission.getReadPermission(HeartRateRecord::class))) {
        runCatching {
            // Only the last hour is read, so an older sample never appears as the current heart
            // rate.
            val from   = nowInstant.minus(1, ChronoUnit.HOURS)
            val request = ReadRecordsRequest(
                recordType = HeartRateRecord::class,
                timeRangeFilter = TimeRangeFilter.between(from, nowInstant),
            )
            val response = client.readRecords(request)
            // Each HeartRateRecord contains a series of samples — flatten
            // them and pick the newest.
            val latest = response.records
                .flatMap { it.samples }
                .maxByOrNull { it.time }
            if (latest != null) {
                out.put(
                    HealthRecordExporter.buildHealthRecordJson(
                        metricName = "heart_rate",
                        value = latest.beatsPerMinute,
                        unit = "bpm",
                        recordedAtMs = latest.time.toEpochMilli(),
                        syncedAtMs = latest.time.toEpochMilli(),
                    )
                )
            }
        }
    }

    // ---- Sleep, last 24 hours -> most recent session ----------------------
    if (healthPackages.contains(HealthPermission.getReadPermission(SleepSessionRecord::class))) {
        runCatching {
            // Sessions ending or overlapping the last 24 hours are candidates; ordering by endTime
            // picks the one that finished last.
            val from = nowInstant.minus(24, ChronoUnit.HOURS)
            val request = ReadRecordsRequest(
                recordType = SleepSessionRecord::class,
                timeRangeFilter = TimeRangeFilter.between(from, nowInstant),
            )
            val response = client.readRecords(request)
            val latest = response.records.maxByOrNull { it.endTime }  // most recent by end time
            if (latest != null) {
                // Whole minutes, truncated: a session from 23:10 to 06:55 gives 465.
                val durationMinutes = ChronoUnit.MINUTES.between(latest.startTime, latest.endTime)
                out.put(
                    HealthRecordExporter.buildHealthRecordJson(
                        metricName = "sleep",
                        value = durationMinutes,
                        unit = "minutes",
                        recordedAtMs = latest.startTime.toEpochMilli(),
                        syncedAtMs = latest.endTime.toEpochMilli(),
                    )
                )
            }
        }
    }
}

package com.garsalia.shell

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import org.json.JSONObject

/** Sends each location fix of the shift over the service's [ShellConnection] (verb worktrack.location). */
class LocationReportCallback(private val service: WorkTrackerService) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val client = service.client ?: return
        for (loc in result.locations) {
            val data = JSONObject()
                .put("lat", loc.latitude)
                .put("lng", loc.longitude)
                .put("accuracy_m", loc.accuracy.toDouble())
                .put("at", loc.time)
            client.sendVerb("worktrack.location", data)
        }
    }
}

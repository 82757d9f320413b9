// Stand-in for the device's fused location provider (a Google Play services host service behind
// play-services-location's FusedLocationProviderClient; not present under Robolectric). Callbacks
// registered with requestLocationUpdates get, on their looper, the fixes a run hands to [deliver];
// removeLocationUpdates unregisters them. The client's other calls are not made by the app and
// throw UnsupportedOperationException.
package stubs.location

import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap

object StandInFusedLocation : FusedLocationProviderClient by (Proxy.newProxyInstance(
    FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)
) { _, m, _ -> throw UnsupportedOperationException(m.name) } as FusedLocationProviderClient) {

    private val callbacks = ConcurrentHashMap<LocationCallback, Looper>()

    override fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
        callbacks[callback] = looper ?: Looper.myLooper()!!
        return Tasks.forResult(null)
    }

    override fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        callbacks.remove(callback)
        return Tasks.forResult(null)
    }

    /** Hands [fixes] to every registered callback as one LocationResult; returns how many callbacks got them. */
    @JvmStatic
    fun deliver(vararg fixes: Location): Int {
        val result = LocationResult.create(fixes.toList())
        for ((cb, looper) in callbacks) Handler(looper).post { cb.onLocationResult(result) }
        return callbacks.size
    }
}

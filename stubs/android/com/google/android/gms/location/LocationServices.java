// Stand-in for play-services-location's LocationServices entry point (the library is served, but
// its fused provider is a Google Play services host service, which a Robolectric run does not
// have: the real client only ever fails to connect). Only the member WorkTrackerService calls; the
// client it returns hands on the fixes a run gives it (stubs.location.StandInFusedLocation).
// Every other class of the library (LocationRequest, LocationCallback, LocationResult, ...) is the
// real one.
package com.google.android.gms.location;

import android.content.Context;
import stubs.location.StandInFusedLocation;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return StandInFusedLocation.INSTANCE;
    }
}

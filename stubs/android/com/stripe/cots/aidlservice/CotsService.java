// Stand-in for the payment SDK's concrete Tap-to-Pay CotsService (not on any registry; the first-commit
// AbstractCotsService declares no CotsService). f() is the R8 lambda body of its
// MonitorLogSystemFactory: the service process keeps no monitor log, so the factory gives the no-op one.
package com.stripe.cots.aidlservice;

import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.monitorlogsystem.NoopMonitorLogSystem;
import com.stripe.time.Clock;

public class CotsService {
    public static MonitorLogSystem f(Clock clock) {
        return new NoopMonitorLogSystem();
    }
}

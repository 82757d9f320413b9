// Stand-in for the Stripe Terminal Android SDK (com.stripe:stripeterminal), which the Maven registry does not serve.
// a(factory, clock) is the R8 lambda body of its MonitorLogSystemFactory: the monitor log system on the
// factory's database.
package com.stripe.stripeterminal

import com.stripe.monitorlogsystem.DefaultMonitorLogSystem
import com.stripe.monitorlogsystem.DriverFactory
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.time.Clock

object TerminalSdkManager {
    @JvmStatic
    fun a(driverFactory: DriverFactory, clock: Clock): MonitorLogSystem = DefaultMonitorLogSystem(driverFactory, clock)
}

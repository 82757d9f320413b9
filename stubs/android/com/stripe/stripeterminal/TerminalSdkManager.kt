// Stand-in for the Stripe Terminal Android SDK (com.stripe:stripeterminal), which the Maven registry does not serve.
// a(factory, clock) is the R8 lambda body of its MonitorLogSystemFactory: the monitor log system on the
// factory's database. b(clock) is the factory lambda that keeps no monitor log: the no-op monitor log system.
package com.stripe.stripeterminal

import com.stripe.monitorlogsystem.DefaultMonitorLogSystem
import com.stripe.monitorlogsystem.DriverFactory
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.NoopMonitorLogSystem
import com.stripe.time.Clock

object TerminalSdkManager {
    @JvmStatic
    fun a(driverFactory: DriverFactory, clock: Clock): MonitorLogSystem = DefaultMonitorLogSystem(driverFactory, clock)

    @JvmStatic
    fun b(clock: Clock): MonitorLogSystem = NoopMonitorLogSystem()
}

// Stand-in for datatransport's WorkInitializer (R8-renamed scheduling.WorkStarter); not on the build.
// Holds the event store and the scheduler that TaggedHolder hands each pending transport context to.
package scheduling

import transport.TransportInfo

open class WorkStarter(@JvmField val store: Any?, @JvmField val scheduler: Scheduler) {
    fun interface Scheduler {
        fun schedule(transportInfo: TransportInfo, attemptNumber: Int, force: Boolean)
    }
}

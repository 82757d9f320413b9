// Stand-in for datatransport's SynchronizationGuard.CriticalSection (R8-renamed sync.CriticalSection).
package sync

interface CriticalSection {
    fun execute(): Any?
}

// Stand-in for Room's TransactionExecutor (R8-renamed androidx.room.B_2); Room is not on the classpath.
// a() = scheduleNext(): runs the next queued command on the wrapped executor.
package androidx.room

import java.util.ArrayDeque
import java.util.concurrent.Executor

open class B_2(@JvmField val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.offer(app.dispatch.DispatchRunnable(14, command, this))
        if (active == null) a()
    }

    @Synchronized
    fun a() {
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}

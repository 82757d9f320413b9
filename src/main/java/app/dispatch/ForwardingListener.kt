/*
 * Handles an accepted value in one of three ways: it forwards it to a set consumer, reports a font
 * result with a default when null, or hands one result to every reply queued under a key and drops
 * that queue.
 */
package app.dispatch

import app.attach.ReleaseHolder
import app.fontrequest.FontRequests
import app.fontrequest.FontResult
import androidx.core.util.Consumer

// kind selects how an accepted value is handled.
class ForwardingListener(
    var listener: Any?,
    val kind: Int,
) : Consumer<Any?> {
    /**
     * The no-argument form makes kind 0 with no listener, so accept throws until listener is
     * assigned.
     */
    constructor() : this(null, 0)

    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val target = listener as Consumer<Any?>? ?: throw NullPointerException("Listener is not set.")
                target.accept(value)
            }
            1 -> {
                val result = value as FontResult?
                val resolved = result ?: FontResult(-3)
                (listener as ReleaseHolder).onResult(resolved)
            }
            else -> {
                val result = value as FontResult?
                val lock = FontRequests.lock
                // The queue is taken and removed under the lock, so a second result for the same
                // key finds nothing and returns. The consumers are called after the lock is
                // released.
                val replies: ArrayList<*> = synchronized(lock) {
                    val pending = FontRequests.pendingReplies
                    val list = pending.getOrDefault(listener as String, null) as ArrayList<*>?
                        ?: return
                    pending.remove(listener as String)
                    list
                }
                for (i in 0 until replies.size) {
                    (replies[i] as Consumer<Any?>).accept(result)
                }
            }
        }
    }
}

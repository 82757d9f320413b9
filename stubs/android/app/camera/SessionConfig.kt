// Stand-in for a CameraX session config that takes listeners with their executors (R8-renamed
// app.camera.SessionConfig), not served.
package app.camera

import java.util.concurrent.Executor

open class SessionConfig {
    @JvmField val listeners: MutableMap<Any, Executor> = LinkedHashMap()

    fun addListener(executor: Executor, listener: org.slf4j.helpers.c_2) {
        listeners[listener] = executor
    }
}

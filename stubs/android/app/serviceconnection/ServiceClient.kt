// Stand-in for the Health Connect client's IPC connection owner (androidx.health.platform.client ipc
// ServiceConnection's client, R8-named app.serviceconnection.ServiceClient), not served. BinderDeathRecipient
// reads its connection state's client name and reports the binder's death to it through onError.
package app.serviceconnection

open class ServiceClient<T>(@JvmField val state: State) {
    class State(@JvmField val clientName: String)

    @JvmField var lastError: Exception? = null

    open fun onError(error: Exception) {
        lastError = error
    }
}

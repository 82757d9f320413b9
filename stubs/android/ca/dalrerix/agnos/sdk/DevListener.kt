// Stand-in for the Agnos EMV kernel SDK's DevListener (vendor SDK, not served by any registry): the
// callbacks com.s.e.Connect and Agnos report reader events and kernel requests through. Only the
// members Connect calls.
package ca.dalrerix.agnos.sdk

interface DevListener {
    fun cardPresent()
    fun cardRemoved()
    fun handleDevEvent(data: ByteArray)
    fun handleDevRequest(data: ByteArray): ByteArray?
    fun initializeFailed(message: String)
    fun initializeCompleted()
}

// Stand-in for Health Connect's ErrorStatus (connect-client, not served): an error code and its optional message.
package androidx.health.platform.client.error

class ErrorStatus(@JvmField val errorCode: Int, @JvmField val errorMessage: String?)

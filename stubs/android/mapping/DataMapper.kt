// Stand-in for Health Connect's ErrorStatus factory (R8-renamed mapping.DataMapper; connect-client, not served):
// createErrorStatus(code, message) = ErrorStatus.create.
package mapping

import androidx.health.platform.client.error.ErrorStatus

object DataMapper {
    @JvmStatic fun createErrorStatus(errorCode: Int, errorMessage: String?) = ErrorStatus(errorCode, errorMessage)
}

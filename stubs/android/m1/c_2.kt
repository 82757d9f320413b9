// Stand-in for profileinstaller's ProfileInstaller.DiagnosticsCallback as R8 renamed it (m1.c_2):
// e = onResultReceived, j = the compressed-profile diagnostic.
package m1

import java.io.Serializable

interface c_2 {
    fun e(errorCode: Int, errorMsg: Serializable?)
    fun j()
}

// Stand-in for ProfileInstaller's DiagnosticsCallback as R8 left it in this app (R8-renamed profiles.ProfileCallback):
// the result callback and the one diagnostic the app reports (profile is compressed). The served
// androidx.profileinstaller interface has the general onDiagnosticReceived(code, data) instead.
package profiles

import java.io.Serializable

interface ProfileCallback {
    fun onResultReceived(code: Int, data: Serializable?)
    fun onProfileCompressed()
}

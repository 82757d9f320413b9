// Stand-in for Health Connect's ServiceBackedHealthDataClient (R8-renamed healthclient.HealthClient); the
// connect-client internals are not served. requestContext() = getRequestContext(): this app's package, the SDK
// level, the permission token PermissionTokenManager keeps, and whether the app is in the foreground.
package healthclient

import android.content.Context
import android.os.Build
import androidx.health.platform.client.request.RequestContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

open class HealthClient(@JvmField val context: Context) {
    fun requestContext(): RequestContext {
        val token = context.getSharedPreferences("PermissionTokenManager.healthdata", Context.MODE_PRIVATE).getString("token", null)
        val inForeground = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        return RequestContext(context.packageName, Build.VERSION.SDK_INT, token, inForeground)
    }
}

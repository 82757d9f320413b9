// Stand-in for Health Connect's PermissionTokenManager owner (R8-renamed app.health.PermissionTokenStore);
// Health Connect is not served. Only the context is read.
package app.health

import android.content.Context

open class PermissionTokenStore(@JvmField val context: Context)

// Stand-in for Health Connect's ISetPermissionTokenCallback.Stub.Proxy (R8-renamed
// app.health.PermissionTokenCallbackProxy); not served. remote is the binder the one-way call goes to.
package app.health

import android.os.IBinder

open class PermissionTokenCallbackProxy(@JvmField val remote: IBinder)

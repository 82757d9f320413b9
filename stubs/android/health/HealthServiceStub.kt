// Stand-in for Health Connect's IHealthDataService.Stub.Proxy (R8-renamed health.HealthServiceStub); the
// connect-client internals are not served. remote is the service binder the transactions are sent to.
package health

import android.os.IBinder
import android.os.IInterface

open class HealthServiceStub(@JvmField val remote: IBinder) : IInterface {
    override fun asBinder(): IBinder = remote
}

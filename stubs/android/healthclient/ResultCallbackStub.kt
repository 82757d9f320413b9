// Stand-in for Health Connect's service callback stubs (R8-renamed healthclient.ResultCallbackStub(callback, kind):
// the FilterGrantedPermissions / ReadDataRange / AggregateData callbacks); the connect-client internals are not
// served. A binder the service replies to; the stand-in decodes no reply.
package healthclient

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import concurrent.ResultCallback

class ResultCallbackStub(callback: ResultCallback, kind: Int) : Binder(), IInterface {
    override fun asBinder(): IBinder = this
}

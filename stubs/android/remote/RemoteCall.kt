// Stand-in for the Health Connect client's RemoteFutureOperation (R8-renamed remote.RemoteCall); the
// connect-client internals are not served. deliverResult runs the call on the service binder and sets the result.
package remote

import android.os.IInterface
import android.os.RemoteException
import concurrent.ResultCallback

fun interface RemoteCall {
    @Throws(RemoteException::class)
    fun deliverResult(binder: IInterface?, q: ResultCallback)
}

/*
 * When the binder dies, logs a warning naming the owner's client if WARN logging is enabled, then
 * passes a RemoteException to the owner's onError.
 */
package app.serviceconnection

import android.os.IBinder
import android.os.RemoteException
import android.util.Log

internal class BinderDeathRecipient(
  private val owner: ServiceClient<*>,
) : IBinder.DeathRecipient {

  override fun binderDied() {
    val message = "Binder died for client:" + owner.state.clientName
    if (Log.isLoggable("ServiceConnection", Log.WARN)) {
      Log.w("ServiceConnection", message)
    }
    owner.onError(RemoteException("Binder died"))
  }
}

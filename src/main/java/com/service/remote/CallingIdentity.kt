package com.service.remote

import android.content.Context
import android.os.Binder

class CallingIdentity(){
    public companion object {
        // Passes the calling package name to the callback while the binder calling identity is cleared.
        fun withCallingPackage(context: Context, function: (String?) -> (Unit)) {
                val callingPackage: String? =
                        context.getPackageManager().getNameForUid(Binder.getCallingUid())
                val token = Binder.clearCallingIdentity()
            try {
                function.invoke(callingPackage)
            } finally {
                Binder.restoreCallingIdentity(token)
            }
        }
    }

}

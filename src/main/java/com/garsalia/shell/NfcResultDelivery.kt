/*
 * Passes at most one result per shared done flag to ApiTaskRunnable on the activity's UI thread;
 * compareAndSet lets only the first of several racing callers through.
 */
package com.garsalia.shell

import android.nfc.NfcAdapter
import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

object NfcResultDelivery {
    fun deliver(done: AtomicBoolean, activity: AppCompatActivity, adapter: NfcAdapter, ref: Ref.ObjectRef<*>, callback: NfcCallback, result: String) {
        // Only the first result is delivered
        if (!done.compareAndSet(false, true)) return
        activity.runOnUiThread(ApiTaskRunnable(adapter, activity, ref, callback, result))
    }
}

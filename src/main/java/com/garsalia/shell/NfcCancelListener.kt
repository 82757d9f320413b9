/*
 * Turns the dialog's cancel event into a cancelled JSON result through NfcResultDelivery, which
 * drops it when the shared done flag shows that another result was already delivered.
 */
package com.garsalia.shell

import android.content.DialogInterface
import android.nfc.NfcAdapter
import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class NfcCancelListener(
    val done: AtomicBoolean,
    val activity: AppCompatActivity,
    val nfcAdapter: NfcAdapter,
    val dialogRef: Ref.ObjectRef<*>,
    val callback: NfcCallback
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        NfcResultDelivery.deliver(done, activity, nfcAdapter, dialogRef, callback, "{\"ok\":0,\"error\":\"cancelled\"}")
    }
}

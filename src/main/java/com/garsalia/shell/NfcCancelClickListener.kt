/*
 * Routes a tap on a dialog button to NfcResultDelivery: the dialog is dismissed first, then a
 * cancelled JSON result is offered, which is dropped if the shared done flag shows a result
 * already went out.
 */
package com.garsalia.shell

import android.content.DialogInterface
import android.nfc.NfcAdapter
import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class NfcCancelClickListener(
    val done: AtomicBoolean,
    val activity: AppCompatActivity,
    val nfcAdapter: NfcAdapter,
    val dialogRef: Ref.ObjectRef<*>,
    val callback: NfcCallback
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        NfcResultDelivery.deliver(done, activity, nfcAdapter, dialogRef, callback, "{\"ok\":0,\"error\":\"cancelled\"}")
    }
}

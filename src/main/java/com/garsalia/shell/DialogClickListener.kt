/*
 * Any button click dismisses the dialog, then sends host's approved payment to callback when
 * resultKind is 0 and the declined payment otherwise. Which button was pressed is ignored.
 */
package com.garsalia.shell

import android.content.DialogInterface

internal class DialogClickListener(
    private val callback: PaymentCallback,
    private val host: TapToPayDevice,
    private val resultKind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface, which: Int) {
        when (resultKind) {
            0 -> {
                d.dismiss()
                callback.invoke(host.approvedPayment())
            }
            else -> {
                d.dismiss()
                callback.invoke(host.declinedPayment())
            }
        }
    }
}

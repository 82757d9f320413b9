/*
 * Turns a PaymentResult into the JSON object sent to a bridge callback, echoing the order
 * reference, amount and currency.
 */
package com.garsalia.shell

import org.json.JSONObject

class PaymentCallback(
    private val bridge: NativeBridge,
    private val callbackId: String,
    private val orderRef: String,
    private val amountMinor: Long,
    private val currency: String?,
) : (PaymentResult) -> Unit {
    override fun invoke(r: PaymentResult) {
        // The currency must be set; a null throws before any callback is made.
        val currency = this.currency!!
        val j = JSONObject()
            .put("status", if (r.approved) "approved" else "declined")
            .put("processor", r.processor)
            .put("method", r.processor)
            .put("orderRef", orderRef)
            .put("amountMinor", amountMinor)
            .put("currency", currency)
        // Approved results carry processorRef, last4 and authCode, each written as JSON null when
        // missing; declined results carry error, which defaults to "failed".
        if (r.approved) {
            j.put("processorRef", r.processorRef ?: JSONObject.NULL)
            j.put("last4", r.last4 ?: JSONObject.NULL)
            j.put("authCode", r.authCode ?: JSONObject.NULL)
        } else {
            j.put("error", r.error ?: "failed")
        }
        bridge.invokeCallback(callbackId, j.toString())
    }
}

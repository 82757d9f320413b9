// Stand-in for the Stripe Terminal Android SDK (com.stripe:stripeterminal), which the Maven
// registry does not serve. Only the members the shell calls.
package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.internal.models.PaymentMethodData

class PaymentIntent @JvmOverloads constructor(
    val id: String?,
    val amount: Long,
    val currency: String?,
    val offlineDetails: OfflineDetails? = null,
    val paymentMethodData: PaymentMethodData? = null,
    val paymentMethodId: String? = null,
)

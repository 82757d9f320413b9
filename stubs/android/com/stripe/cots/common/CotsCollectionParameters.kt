// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The Tap-to-Pay (COTS) collection parameters com.sdk.payment.PaymentParams is built from.
package com.stripe.cots.common

import com.stripe.currency.Amount
import com.stripe.stripeterminal.external.models.RoutingPriority

class CotsCollectionParameters(
    val amount: Amount,
    val routingPriority: RoutingPriority?,
    val readerProfile: String?,
    val tlvEntries: List<CotsTlvEntry>,
)

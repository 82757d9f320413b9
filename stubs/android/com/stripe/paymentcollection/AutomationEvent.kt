// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. An event that drives the payment-collection flow without a user (automation).
package com.stripe.paymentcollection

internal abstract class AutomationEvent

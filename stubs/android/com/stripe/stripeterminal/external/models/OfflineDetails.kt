// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. What the SDK keeps about an intent made while offline: its local id.
package com.stripe.stripeterminal.external.models

data class OfflineDetails(val id: String)

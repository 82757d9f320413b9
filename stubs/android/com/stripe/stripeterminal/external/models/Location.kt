// Stand-in for the Stripe Terminal Android SDK (com.stripe:stripeterminal), which the Maven registry does not serve.
// A Terminal location; id is its Stripe id.
package com.stripe.stripeterminal.external.models

class Location(val id: String?)

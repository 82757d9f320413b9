// Stand-in for the Stripe Terminal Android SDK (com.stripe:stripeterminal), which the Maven registry does not serve.
// The provider of the simulated card's EMV blob for the phone-as-reader simulator (method name as the code has it).
package com.stripe.cots.common

fun interface SimulatedEmvBlobProvider {
    fun getSimsulatedEmvBlob(): String
}

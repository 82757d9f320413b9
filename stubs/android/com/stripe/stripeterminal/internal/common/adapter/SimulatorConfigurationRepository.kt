// Stand-in for the Stripe Terminal Android SDK (com.stripe:stripeterminal), which the Maven registry does not serve.
// The simulator's configuration store; emvBlob is the simulated card's EMV data.
package com.stripe.stripeterminal.internal.common.adapter

open class SimulatorConfigurationRepository {
    @Volatile @JvmField var emvBlob: String = ""
}

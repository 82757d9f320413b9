// Stand-in for the Stripe Terminal Android SDK (com.stripe:stripeterminal), which the Maven registry does not serve.
// a(repository) is the R8 lambda body of the module's SimulatedEmvBlobProvider: the configured EMV blob.
package com.stripe.stripeterminal.dagger

import com.stripe.stripeterminal.internal.common.adapter.SimulatorConfigurationRepository

object CotsModule {
    @JvmStatic
    fun a(repository: SimulatorConfigurationRepository): String = repository.emvBlob
}

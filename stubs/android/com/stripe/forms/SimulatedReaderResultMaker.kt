// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. Makes the simulated reader's forms results; types only.
package com.stripe.forms

import com.stripe.forms.validation.CollectInputsSdkParametersValidator

interface SimulatedReaderResultMaker

class DefaultSimulatedReaderResultMaker(val validator: CollectInputsSdkParametersValidator) : SimulatedReaderResultMaker

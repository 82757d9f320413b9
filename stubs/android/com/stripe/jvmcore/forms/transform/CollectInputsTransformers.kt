// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. Map forms models between the SDK's public and internal shapes; types only.
package com.stripe.jvmcore.forms.transform

class CollectInputsExternalModelTransformer
class CollectInputsParametersTransformer

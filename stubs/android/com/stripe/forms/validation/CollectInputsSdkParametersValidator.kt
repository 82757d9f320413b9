// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. Validates collect-inputs (forms) parameters; types only, the forms UI is not in this app.
package com.stripe.forms.validation

interface CollectInputsSdkParametersValidator

class DefaultCollectInputsSdkParametersValidator : CollectInputsSdkParametersValidator

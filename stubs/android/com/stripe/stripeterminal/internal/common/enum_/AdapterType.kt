// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. Which reader adapter runs an operation.
package com.stripe.stripeterminal.internal.common.enum_

enum class AdapterType { TAP_TO_PAY, BLUETOOTH, USB, INTERNET, REMOTE, SIMULATED }

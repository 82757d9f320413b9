// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The reader and account settings the transaction layer keeps.
package com.stripe.transaction

class Settings

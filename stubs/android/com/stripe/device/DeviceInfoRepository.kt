// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. A reader-side service the EMV configuration handler is built with (type only).
package com.stripe.device

interface DeviceInfoRepository

// Stand-in for the Stripe Terminal Android SDK (com.stripe:stripeterminal), which the Maven registry does not serve.
// The reader hardware types.
package com.stripe.stripeterminal.external.models

enum class DeviceType {
    STRIPE_M2,
    WISEPAD_3,
    WISEPOS_E,
    ETNA,
    STRIPE_S700,
    STRIPE_S710,
    TAP_TO_PAY_DEVICE,
    UNKNOWN,
}

// Stand-in for the Stripe Terminal Android SDK (com.stripe:stripeterminal), which the Maven
// registry does not serve. Only the members the shell calls.
package com.stripe.stripeterminal.external.models

/**
 * A discovered reader; for Tap to Pay it is the phone itself, labelled with its model. deviceType and
 * location are what the offline reader store filters saved readers by.
 */
class Reader @JvmOverloads constructor(
    val label: String?,
    val deviceType: DeviceType = DeviceType.UNKNOWN,
    val location: Location? = null,
)

// Stand-in for the Stripe Terminal Android SDK (com.stripe:stripeterminal), which the Maven registry does not serve.
// isAndroidDevice: the smart readers that run Android.
package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.stripeterminal.external.models.DeviceType

object DeviceTypeExtensions {
    @JvmStatic
    fun isAndroidDevice(deviceType: DeviceType): Boolean = when (deviceType) {
        DeviceType.WISEPOS_E, DeviceType.ETNA, DeviceType.STRIPE_S700, DeviceType.STRIPE_S710 -> true
        else -> false
    }
}

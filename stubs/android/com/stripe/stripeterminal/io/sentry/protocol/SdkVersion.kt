// Stand-in for Sentry's protocol SdkVersion as shaded inside the payment SDK (not served).
package com.stripe.stripeterminal.io.sentry.protocol

open class SdkVersion(@JvmField val name: String, @JvmField val version: String)

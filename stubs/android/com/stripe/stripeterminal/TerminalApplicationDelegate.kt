// Stand-in for the Stripe Terminal Android SDK (com.stripe:stripeterminal), which the Maven
// registry does not serve. Only the members the shell calls.
// The SDK hooks the application's lifecycle here; the stand-in has no process state to set up.
package com.stripe.stripeterminal

import android.app.Application

object TerminalApplicationDelegate {
    @JvmStatic
    fun onCreate(application: Application) {
    }
}

package com.garsalia.shell

import android.app.Application
import com.stripe.stripeterminal.TerminalApplicationDelegate

class BizOSApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Registers this process with the Stripe Terminal SDK.
        try {
            TerminalApplicationDelegate.onCreate(this)
        } catch (t: Throwable) {
            // Initialization failures are ignored.
        }
    }
}

package com.garsalia.shell

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalException
import java.util.concurrent.atomic.AtomicBoolean
import ui.HostActivity

/**
 * Only discovery failures are reported here; success stays silent because readers arrive through
 * the discovery listener.
 */
class DiscoveryCallback(val self: StripeResultCallback, val requestId: AtomicBoolean, val activity: HostActivity, val callback: PaymentCallback) : Callback {

    /**
     * The error code is prefixed so discovery failures can be told apart.
     */
    override fun onFailure(e: TerminalException) { StripeResultCallback.finishWithError(self, requestId, activity, callback, "stripe_discover:" + e.errorCode) }

    override fun onSuccess() {}
}

// Stand-in for Sentry as relocated inside the Stripe Terminal SDK (com.stripe.stripeterminal.io.sentry),
// which the Maven registry does not serve. k = the ANR report lambda; with no hub transport here there is nothing to send.
package com.stripe.stripeterminal.io.sentry.android.core;

import com.stripe.stripeterminal.io.sentry.IHub;

public class AnrIntegration {
    public static void k(AnrIntegration integration, IHub hub, SentryAndroidOptions options, ApplicationNotResponding error) {
    }
}

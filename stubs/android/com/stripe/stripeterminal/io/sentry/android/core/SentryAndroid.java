// Stand-in for Sentry as relocated inside the Stripe Terminal SDK (com.stripe.stripeterminal.io.sentry),
// which the Maven registry does not serve. a = the init lambda: the caller's configuration is applied to the Android options.
package com.stripe.stripeterminal.io.sentry.android.core;

import android.content.Context;

import com.stripe.stripeterminal.io.sentry.ILogger;
import com.stripe.stripeterminal.io.sentry.Sentry;

public final class SentryAndroid {
    private SentryAndroid() {
    }

    public static void a(ILogger logger, Context context, Sentry.OptionsConfiguration configuration, SentryAndroidOptions options) {
        configuration.configure(options);
    }
}

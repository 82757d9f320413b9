// Stand-in for Sentry as relocated inside the Stripe Terminal SDK (com.stripe.stripeterminal.io.sentry), which the
// Maven registry does not serve. c(cache, options, hint) is the R8 lambda body of store(): an ANR hint's timestamp
// becomes the last reported ANR marker (kept in memory here; the real cache writes it to a file).
package com.stripe.stripeterminal.io.sentry.android.core.cache;

import com.stripe.stripeterminal.io.sentry.android.core.AnrV2Integration;
import com.stripe.stripeterminal.io.sentry.android.core.SentryAndroidOptions;

public class AndroidEnvelopeCache {
    public Long lastReportedAnr;

    public static void c(AndroidEnvelopeCache cache, SentryAndroidOptions options, AnrV2Integration.AnrV2Hint hint) {
        cache.lastReportedAnr = hint.timestamp();
    }
}

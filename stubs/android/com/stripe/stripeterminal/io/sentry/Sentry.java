// Stand-in for Sentry as relocated inside the Stripe Terminal SDK (com.stripe.stripeterminal.io.sentry),
// which the Maven registry does not serve.
package com.stripe.stripeterminal.io.sentry;

public final class Sentry {
    private Sentry() {
    }

    public interface OptionsConfiguration {
        void configure(SentryOptions options);
    }
}

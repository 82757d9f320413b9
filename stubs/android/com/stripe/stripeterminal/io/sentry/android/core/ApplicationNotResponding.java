// Stand-in for Sentry as relocated inside the Stripe Terminal SDK (com.stripe.stripeterminal.io.sentry),
// which the Maven registry does not serve.
package com.stripe.stripeterminal.io.sentry.android.core;

public class ApplicationNotResponding extends RuntimeException {
    public ApplicationNotResponding(String message) {
        super(message);
    }
}

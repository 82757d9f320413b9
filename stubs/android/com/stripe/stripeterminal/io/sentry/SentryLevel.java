// Stand-in for Sentry as shaded inside the Stripe Terminal SDK (com.stripe.stripeterminal.io.sentry), which the
// Maven registry does not serve (the unshaded io.sentry package is a different one).
// The level of a log line.
package com.stripe.stripeterminal.io.sentry;

public enum SentryLevel {
    DEBUG
}

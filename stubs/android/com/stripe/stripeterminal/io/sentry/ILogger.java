// Stand-in for Sentry's ILogger as relocated inside the Stripe Terminal SDK
// (com.stripe.stripeterminal.io.sentry), which the Maven registry does not serve. log(level, format, args)
// writes one log line (HintUtils' fallback logs through it).
package com.stripe.stripeterminal.io.sentry;

public interface ILogger {
    void log(SentryLevel level, String message, Object... args);
}

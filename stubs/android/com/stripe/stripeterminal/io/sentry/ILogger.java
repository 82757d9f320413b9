// Stand-in for Sentry's ILogger as relocated inside the Stripe Terminal SDK
// (com.stripe.stripeterminal.io.sentry), which the Maven registry does not serve. The shell only
// passes it through, so no members.
package com.stripe.stripeterminal.io.sentry;

public interface ILogger {
}

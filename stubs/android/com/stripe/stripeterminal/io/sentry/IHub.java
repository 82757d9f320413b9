// Stand-in for Sentry as relocated inside the Stripe Terminal SDK (com.stripe.stripeterminal.io.sentry),
// which the Maven registry does not serve. A type only.
package com.stripe.stripeterminal.io.sentry;

public interface IHub {
}

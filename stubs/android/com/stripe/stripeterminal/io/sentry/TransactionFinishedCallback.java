// Stand-in for Sentry as relocated inside the Stripe Terminal SDK (com.stripe.stripeterminal.io.sentry),
// which the Maven registry does not serve.
package com.stripe.stripeterminal.io.sentry;

public interface TransactionFinishedCallback {
    void execute(ITransaction transaction);
}

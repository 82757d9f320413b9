// Stand-in for Sentry as relocated inside the Stripe Terminal SDK (com.stripe.stripeterminal.io.sentry),
// which the Maven registry does not serve. Only the listener interface.
package com.stripe.stripeterminal.io.sentry.android.core;

public class ANRWatchDog {
    public interface ANRListener {
        void onAppNotResponding(ApplicationNotResponding error);
    }
}

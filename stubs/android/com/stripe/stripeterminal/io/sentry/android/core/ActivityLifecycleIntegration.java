// Stand-in for Sentry as relocated inside the Stripe Terminal SDK (com.stripe.stripeterminal.io.sentry),
// which the Maven registry does not serve. G = applyScope lambda (sets the transaction when the scope has none); H = the activity-frames lambda,
// which has no frames tracker here, so nothing to record.
package com.stripe.stripeterminal.io.sentry.android.core;

import com.stripe.stripeterminal.io.sentry.ITransaction;
import com.stripe.stripeterminal.io.sentry.Scope;

import java.lang.ref.WeakReference;

public class ActivityLifecycleIntegration {
    public static void G(ActivityLifecycleIntegration integration, Scope scope, ITransaction transaction, ITransaction current) {
        if (current == null) {
            scope.transaction = transaction;
        }
    }

    public static void H(ActivityLifecycleIntegration integration, WeakReference activity, String name, ITransaction transaction) {
    }
}

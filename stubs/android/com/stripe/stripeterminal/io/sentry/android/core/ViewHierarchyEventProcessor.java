// Stand-in for Sentry's ViewHierarchyEventProcessor as relocated inside the Stripe Terminal SDK
// (com.stripe.stripeterminal.io.sentry), which the Maven registry does not serve. Only the static
// main-thread snapshot body (R8 name "a") that ApiTaskRunnable runs. There is no Sentry here to
// take a view-hierarchy snapshot for, so it records none and releases the waiting thread.
package com.stripe.stripeterminal.io.sentry.android.core;

import android.view.View;
import com.stripe.stripeterminal.io.sentry.ILogger;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class ViewHierarchyEventProcessor {
    public static void a(AtomicReference<?> snapshot, View view, List<?> extractors, CountDownLatch latch, ILogger logger) {
        latch.countDown();
    }
}

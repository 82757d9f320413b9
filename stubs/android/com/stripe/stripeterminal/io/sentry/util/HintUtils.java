// Stand-in for Sentry as shaded inside the Stripe Terminal SDK (com.stripe.stripeterminal.io.sentry), which the
// Maven registry does not serve (the unshaded io.sentry package is a different one).
// The fallbacks R8 turned into lambdas: a = runIfDoesNotHaveType's consumer (ignores the hint), b =
// runIfHasType's fallback (does nothing), c = runIfDoesNotHaveType's (hands the hint to the consumer),
// d = runIfHasTypeLogIfNot's (logs that the hint is not of the expected type).
package com.stripe.stripeterminal.io.sentry.util;

import com.stripe.stripeterminal.io.sentry.ILogger;
import com.stripe.stripeterminal.io.sentry.SentryLevel;

public final class HintUtils {
    private HintUtils() {
    }

    public interface SentryConsumer<T> {
        void accept(T t);
    }

    public interface SentryNullableConsumer {
        void accept(Object t);
    }

    public interface SentryHintFallback {
        void accept(Object hint, Class<?> hintClass);
    }

    public static void a(Object ignored) {
    }

    public static void b(Object hint, Class<?> hintClass) {
    }

    public static void c(SentryNullableConsumer consumer, Object hint, Class<?> hintClass) {
        consumer.accept(hint);
    }

    public static void d(ILogger logger, Object hint, Class<?> hintClass) {
        logger.log(SentryLevel.DEBUG, "%s is not %s", hint != null ? hint.getClass().getCanonicalName() : "Hint",
            hintClass != null ? hintClass.getCanonicalName() : "null");
    }
}

// Stand-in for Sentry as relocated inside the Stripe Terminal SDK (com.stripe.stripeterminal.io.sentry), which the
// Maven registry does not serve. AnrV2Hint: the hint an ANR event is stored with; timestamp() = when the ANR was.
package com.stripe.stripeterminal.io.sentry.android.core;

public class AnrV2Integration {
    public static class AnrV2Hint {
        private final Long timestamp;

        public AnrV2Hint(Long timestamp) {
            this.timestamp = timestamp;
        }

        public Long timestamp() {
            return timestamp;
        }
    }
}

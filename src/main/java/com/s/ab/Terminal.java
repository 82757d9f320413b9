/*
 * Defines a payment terminal contract whose connect call takes payment parameters, an encoded
 * session string and a coroutine continuation. By default connect forwards to a static fallback
 * that returns null, and build does nothing.
 */
package com.s.ab;

import com.sdk.payment.PaymentParams;
import com.s.session.EncodedString;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Terminal {
    // Fallback behind connect(); yields no result.
    static Object defaultConnect(Terminal terminal, PaymentParams paymentParams, EncodedString encodedString, Continuation<? super Object> continuation) {
        return null;
    }

    default void build() {
    }

    @Nullable
    default Object connect(@NotNull PaymentParams paymentParams, @NotNull EncodedString encodedString, @NotNull Continuation<? super Object> continuation) {
        return defaultConnect(this, paymentParams, encodedString, continuation);
    }
}

/*
 * Exposes three native session calls as OlaError-returning methods. transmit and readCardData pass
 * their arguments straight through, while readCvm adds a Java-side step that turns the native
 * integer into an OlaCvmEmv.
 */
package com.s.e;

import ca.dalrerix.agnos.impl.ola.OlaSessionNative;
import ca.dalrerix.agnos.sdk.ola.types.OlaCvmEmv;
import ca.dalrerix.agnos.sdk.ola.types.OlaError;
import ca.dalrerix.agnos.sdk.ola.utils.Holders;

import org.jetbrains.annotations.NotNull;

/**
 * Singleton forwarding session calls to OlaSessionNative.
 */
public final class OlaSessionBridge {
    @NotNull
    public static final OlaSessionBridge INSTANCE = new OlaSessionBridge();

    private OlaSessionBridge() {
    }

    @NotNull
    public final OlaError transmit(int length, @NotNull byte[] payload) {
        return OlaError.Companion.FromInt(OlaSessionNative.a1(length, payload));
    }

    @NotNull
    public final OlaError readCardData(int index, @NotNull Holders.SingleObjectHolder<byte[]> result) {
        return OlaError.Companion.FromInt(OlaSessionNative.a2(index, result));
    }

    @NotNull
    public final OlaError readCvm(@NotNull Holders.SingleObjectHolder<OlaCvmEmv> result) {
        OlaError status;
        // This Integer holder, starting at null, goes to a3 in place of the caller's holder, and
        // its content is converted only after the status is checked.
        Holders.SingleObjectHolder<Integer> cvmHolder = new Holders.SingleObjectHolder<>(null);
        status = OlaError.Companion.FromInt(OlaSessionNative.a3(cvmHolder));
        // On any status other than OLA_OK the caller's holder is left untouched, so callers must
        // check the returned status before reading it.
        if (OlaError.OLA_OK == status) {
            result.set(OlaCvmEmv.Companion.FromInt(cvmHolder.get()));
        }
        return status;
    }
}

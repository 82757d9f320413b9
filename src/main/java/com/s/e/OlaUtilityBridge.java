/*
 * Puts a few static calls on a_2 behind a singleton: a name and a label getter, a keyed store, a
 * write that returns an OlaError, a UTF-8 string read, and a version that is always 0.
 */
package com.s.e;

import ca.dalrerix.agnos.impl.ola.a_2;
import ca.dalrerix.agnos.sdk.ola.types.OlaError;

import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

public final class OlaUtilityBridge {
    private static final long VERSION = 0;
    @NotNull
    public static final OlaUtilityBridge INSTANCE = new OlaUtilityBridge();

    private OlaUtilityBridge() {
    }

    @NotNull
    public final String readString() {
        byte[] dst = a_2.a3();
        // The bytes from a3 are decoded as UTF-8 whatever the platform default charset is.
        return new String(dst, Charsets.UTF_8);
    }

    public final void store(@NotNull Object obj, @NotNull String key) {
        a_2.a5(obj, key);
    }

    public final long getVersion() {
        return VERSION;
    }

    @NotNull
    public final String getLabel() {
        return a_2.a2();
    }

    @NotNull
    public final String getName() {
        return a_2.a1();
    }

    @NotNull
    public final OlaError write(@NotNull byte[] data) {
        return OlaError.Companion.FromInt(a_2.a4(data));
    }
}

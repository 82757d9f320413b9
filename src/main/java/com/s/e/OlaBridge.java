/*
 * Maps the static entry points of OlaKernelNative onto named instance methods. Status-returning
 * calls hand their arguments, including each Holders.SingleObjectHolder, to the native routine
 * unchanged and map its integer code through OlaError.Companion.FromInt. init, clear and close
 * return nothing. No Java state is kept, so the class itself imposes no call order.
 */
package com.s.e;

import ca.dalrerix.agnos.impl.ola.OlaKernelNative;
import ca.dalrerix.agnos.sdk.ola.types.AID;
import ca.dalrerix.agnos.sdk.ola.types.BCD;
import ca.dalrerix.agnos.sdk.ola.types.OlaError;
import ca.dalrerix.agnos.sdk.ola.types.OlaErrorIndicator;
import ca.dalrerix.agnos.sdk.ola.types.OlaOutcomeParameter;
import ca.dalrerix.agnos.sdk.ola.types.OlaUiRequest;
import ca.dalrerix.agnos.sdk.ola.utils.Holders;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Stateless singleton that forwards each call to OlaKernelNative and turns its integer result into an
 * OlaError.
 */
public final class OlaBridge {
    /**
     * The one shared instance; the private constructor below stops others from being made.
     */
    @NotNull
    public static final OlaBridge INSTANCE = new OlaBridge();

    private OlaBridge() {
    }

    @NotNull
    public final OlaError fetchErrorIndicator(@NotNull Holders.SingleObjectHolder<OlaErrorIndicator> result) {
        return OlaError.Companion.FromInt(OlaKernelNative.a15(result));
    }

    @NotNull
    public final OlaError fetchUiRequest(@NotNull Holders.SingleObjectHolder<OlaUiRequest> result) {
        return OlaError.Companion.FromInt(OlaKernelNative.a14(result));
    }

    /**
     * Same shape as fetchUiRequest but calls a13 instead of a14, and no id argument is passed.
     */
    @NotNull
    public final OlaError fetchUiRequestById(@NotNull Holders.SingleObjectHolder<OlaUiRequest> result) {
        return OlaError.Companion.FromInt(OlaKernelNative.a13(result));
    }

    @NotNull
    public final OlaError fetchOutcomeParameter(@NotNull Holders.SingleObjectHolder<OlaOutcomeParameter> result) {
        return OlaError.Companion.FromInt(OlaKernelNative.a12(result));
    }

    public final void clear() {
        OlaKernelNative.a11();
    }

    @NotNull
    public final OlaError getStatus() {
        return OlaError.Companion.FromInt(OlaKernelNative.a10());
    }

    public final void init() {
        OlaKernelNative.a1();
    }

    @NotNull
    public final OlaError getLastError() {
        return OlaError.Companion.FromInt(OlaKernelNative.a9());
    }

    /**
     * offset is forwarded as given, with no range check on the Java side.
     */
    @NotNull
    public final OlaError fetchByte(int offset, @NotNull Holders.SingleObjectHolder<Byte> b) {
        return OlaError.Companion.FromInt(OlaKernelNative.a7(offset, b));
    }

    @NotNull
    public final OlaError fetchChars(@NotNull Holders.SingleObjectHolder<char[]> result) {
        return OlaError.Companion.FromInt(OlaKernelNative.a8(result));
    }

    @NotNull
    public final OlaError fetchInt(@NotNull Holders.SingleObjectHolder<Integer> i) {
        return OlaError.Companion.FromInt(OlaKernelNative.a5(i));
    }

    /**
     * offset and maxLength go to a6 unchecked here, and the caller's holder is passed along as is.
     */
    @NotNull
    public final OlaError fetchBytes(int offset, int maxLength, @NotNull Holders.SingleObjectHolder<byte[]> result) {
        return OlaError.Companion.FromInt(OlaKernelNative.a6(offset, maxLength, result));
    }

    /**
     * The three BCD values may be null, and all seven arguments reach a3 in this exact order, so
     * reordering parameters here changes what the native side receives.
     */
    @NotNull
    public final OlaError configure(@NotNull byte[] payload, @Nullable BCD firstBcd, @Nullable BCD secondBcd, @Nullable BCD thirdBcd,
                                    boolean firstFlag, boolean secondFlag, int option) {
        return OlaError.Companion.FromInt(OlaKernelNative.a3(payload, firstBcd, secondBcd, thirdBcd, firstFlag, secondFlag, option));
    }

    public final void close() {
        OlaKernelNative.a4();
    }

    @NotNull
    public final OlaError selectApplication(@NotNull AID aid, boolean flag, byte value, @NotNull byte[] data) {
        return OlaError.Companion.FromInt(OlaKernelNative.a2(aid, flag, value, data));
    }
}

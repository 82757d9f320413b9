/*
 * Exposes static entry points for a native library. Seven native methods take or return ints,
 * booleans or byte arrays. Two Java methods deliver a byte payload to a Connect held as an untyped
 * Object, either as a one-way event or as a request whose reply is returned.
 */
package ca.dalrerix.agnos.impl;

import android.content.Context;

import com.s.e.Connect;

import kotlin.jvm.JvmName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConnectBridge {
    @JvmName(name = "a1")
    public static final native int a1(@NotNull Object connect, @NotNull Context context);


    /**
     * Casts the untyped handle, so passing anything other than the Connect registered in a1 throws
     * ClassCastException.
     */
    @JvmName(name = "b1")
    public static final void b1(@NotNull Object connect, @NotNull byte[] data) {
        ((Connect) connect).onEvent(data);
    }

    /**
     * Hands the payload to onRequest and returns its reply unchanged, which may be null; the same
     * cast rule as b1 applies.
     */
    @JvmName(name = "b2")
    @Nullable
    public static final byte[] b2(@NotNull Object connect, @NotNull byte[] data) {
        return ((Connect)connect).onRequest(data);
    }

    @JvmName(name = "a5")
    public static final native void a5();

    @JvmName(name = "a6")
    public static final native int a6(int i);

    @JvmName(name = "a7")
    public static final native void a7(boolean enabled);

    @JvmName(name = "a2")
    @NotNull
    public static final native byte[] a2();

    @JvmName(name = "a3")
    @NotNull
    public static final native byte[] a3();

    @JvmName(name = "a4")
    @NotNull
    public static final native byte[] a4();
}

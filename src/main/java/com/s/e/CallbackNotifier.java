/*
 * Holds a CompletionCallback fixed at construction plus a Context that can be set or cleared, and
 * notifyCallback runs that callback's onComplete on the calling thread.
 */
package com.s.e;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CallbackNotifier {
    @Nullable
    private Context context;
    @NotNull
    private final CompletionCallback callback;

    public CallbackNotifier(@NotNull CompletionCallback callback) {
        super();
        this.callback = callback;
    }

    public final void setContext(@NotNull Context context) {
        this.context = context;
    }

    /**
     * Drops the reference so the notifier no longer holds a Context.
     */
    public final void clearContext() {
        this.context = null;
    }

    public final void notifyCallback(boolean cancelable) {
        callback.onComplete();
    }
}

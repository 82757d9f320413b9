package com.s.r;

import org.jetbrains.annotations.NotNull;

public final class RpcException extends Exception {
    public RpcException(@NotNull String s) {
        super(s);
    }

    public RpcException(@NotNull String s, @NotNull Throwable throwable) {
        super(s, throwable);
    }
}

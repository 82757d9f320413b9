/*
 * Final checked exception for RPC failures, built from a message and, optionally, a cause.
 */
package com.s.r;

import org.jetbrains.annotations.NotNull;

public final class RpcException extends Exception {
    public RpcException(@NotNull String message) {
        super(message);
    }

    public RpcException(@NotNull String message, @NotNull Throwable throwable) {
        super(message, throwable);
    }
}

/*
 * Contract for a closable client that sends a byte message to a URI with a callback and returns a
 * non-null RpcResponse.
 */
package com.s.r;

import com.stripe.proto.net.rpc.base.RpcResponse;

import org.jetbrains.annotations.NotNull;

public interface RpcClient {
    void close();

    @NotNull
    RpcResponse call(@NotNull String uri, @NotNull RpcCallback callback, @NotNull byte[] message);

    public interface Listener {
    }
}

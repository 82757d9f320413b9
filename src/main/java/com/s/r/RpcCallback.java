package com.s.r;

/**
 * Callback handed to RpcClient.call with each request.
 */
public interface RpcCallback {
}

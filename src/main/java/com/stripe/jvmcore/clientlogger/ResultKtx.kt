/*
 * Maps a cRPC response onto a batch dispatcher outcome: success completes the work, while
 * application and RPC errors both request a retry tagged with their reason.
 */
package com.stripe.jvmcore.clientlogger

import com.squareup.wire.Message
import com.stripe.jvmcore.batchdispatcher.Dispatcher
import com.stripe.jvmcore.crpcclient.CrpcResponse

/**
 * The when has no else branch, so it compiles only while these three cases cover every
 * CrpcResponse.
 */
internal fun <M : Message<M, *>> CrpcResponse<M>.toResult(): Dispatcher.Result =
    when (this) {
        is CrpcResponse.Success -> Dispatcher.Result.Success
        is CrpcResponse.ApplicationError -> Dispatcher.Result.Retry(Dispatcher.Result.RetryReason.APPLICATION_ERROR)
        is CrpcResponse.RpcError -> Dispatcher.Result.Retry(Dispatcher.Result.RetryReason.RPC_ERROR)
    }

// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The result of one CRPC call: the decoded response, an application error or a transport error.
package com.stripe.jvmcore.crpcclient

import com.squareup.wire.Message
import com.stripe.loggingmodels.Outcome

sealed class CrpcResponse<M : Message<M, *>> {
    data class Success<M : Message<M, *>>(val response: M) : CrpcResponse<M>()
    data class ApplicationError<M : Message<M, *>>(val message: String) : CrpcResponse<M>()
    data class RpcError<M : Message<M, *>>(val cause: Throwable) : CrpcResponse<M>()

    companion object {
        @JvmStatic
        fun toOutcome(response: CrpcResponse<*>): Outcome = when (response) {
            is Success -> Outcome.Ok
            is ApplicationError -> Outcome.ApplicationError
            is RpcError -> Outcome.RpcTransportError.Other
        }
    }
}

// Stand-in for the Stripe Terminal Android SDK (com.stripe:stripeterminal), which the Maven registry does not serve.
// The outcome of a log upload; MonitorLogSystem only passes it through.
package com.stripe.loggingmodels

abstract class Outcome {
    object Ok : Outcome()
    object ApplicationError : Outcome()
    abstract class RpcTransportError : Outcome() {
        object NetworkUnavailable : RpcTransportError()
        object Other : RpcTransportError()
    }
}

// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The RPC response message (a proto message in the SDK) that com.s.r.RpcClient.call returns.
package com.stripe.proto.net.rpc.base

class RpcResponse

// Stand-in for the Stripe Terminal SDK internals (com.stripe:stripeterminal), which the Maven registry does not
// serve. The RPC request proto message; RpcRequestReader reads its fields by reflection under hidden names.
package com.stripe.proto.net.rpc.base

class RpcRequest

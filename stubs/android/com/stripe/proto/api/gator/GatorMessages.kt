// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The telemetry records the SDK queues for upload (Wire protos in the SDK); here each keeps its
// encoded bytes.
package com.stripe.proto.api.gator

import okio.ByteString

data class ProxyEventPb(val encoded: ByteString = ByteString.EMPTY)
data class ProxySpanPb(val encoded: ByteString = ByteString.EMPTY)
data class LogEvent(val encoded: ByteString = ByteString.EMPTY)

package com.stripe.monitorlogsystem.data

/**
 * Schema definition for the trace packets which contain spans.
 */
data class MonitorProxySpanPb(
    val id: Long,
    /**
     * Binary data blob of serialized proto definition.
     */
    val data_: ByteArray,
    /**
     * Timestamp of this span.
     */
    val timestamp: Long,
    /**
     * Size of the span packet in bytes.
     */
    val size_bytes: Long,
)

package com.stripe.monitorlogsystem.data

/**
 * Schema definition for health metric packets.
 */
data class MonitorProxyEventPb(
    val id: Long,
    /**
     * Binary data blob of the serialized proto.
     */
    val data_: ByteArray,
    /**
     * Timestamp of this event.
     */
    val timestamp: Long,
    /**
     * Size of the health metric packet in bytes.
     */
    val size_bytes: Long,
)

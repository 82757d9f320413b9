/*
 * Groups a log upload's framework, protobuf type, endpoint, size bucket and start time in
 * milliseconds.
 */
package com.stripe.monitorlogsystem

data class PendingLogUpload(
    val loggingFramework: LoggingFramework,
    val protobufType: ProtobufType,
    val batchedLogRpcEndpoint: BatchedLogRpcEndpoint,
    val batchedLogUploadSize: BatchedLogUploadSize,
    val startTimeMs: Long
)

/*
 * Implements MonitorLogSystem without recording anything, since every callback has an empty body.
 * onLogUploadStart still returns a PendingLogUpload, so callers can pass it to onLogUploadComplete
 * the same way they would with any other implementation. Unlike DefaultMonitorLogSystem, it needs
 * no clock or database and is built with no arguments.
 */
package com.stripe.monitorlogsystem

import com.stripe.loggingmodels.Outcome

class NoopMonitorLogSystem : MonitorLogSystem {
    override fun onLogUploadStart(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        batchedLogRpcEndpoint: BatchedLogRpcEndpoint,
        batchedLogUploadSize: BatchedLogUploadSize,
    ): PendingLogUpload {
        // The start time is fixed at 0 and not read from a clock, so every pending upload made
        // here carries the same timestamp.
        return PendingLogUpload(loggingFramework, protobufType, batchedLogRpcEndpoint, batchedLogUploadSize, 0)
    }

    override fun onLogUploadComplete(
        outcome: Outcome,
        pendingLogUpload: PendingLogUpload,
    ) {
        // No-op
    }

    override fun onDroppedLog(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
    ) {
        // No-op
    }

    override fun onDroppedAllLogs(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
    ) {
        // No-op
    }

    override fun onDroppedLogBatch(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
    ) {
        // No-op
    }

    override fun reportSizeOnDisk(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        sizeOnDisk: SizeOnDisk,
    ) {
        // No-op
    }
}

package com.stripe.monitorlogsystem

import com.stripe.loggingmodels.Outcome

/**
 * Callers report upload lifecycle, dropped logs and disk usage through this interface;
 * implementations may ignore any call.
 */
interface MonitorLogSystem {
    /**
     * Called when a file has been opened and log uploads begin.
     *
     * @param protobufType Type of logs being uploaded
     * @param batchedLogRpcEndpoint Which endpoint received the grouped request
     * @param batchedLogUploadSize Size of the upload for this request
     * @return A [PendingLogUpload] that should be passed to [onLogUploadComplete] when the upload
     * is complete.
     */
    fun onLogUploadStart(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        batchedLogRpcEndpoint: BatchedLogRpcEndpoint,
        batchedLogUploadSize: BatchedLogUploadSize,
    ): PendingLogUpload

    /**
     * Should be called with [onLogUploadStart] once upload has completed
     *
     * @param outcome Specific reason for why the upload completed.
     * @param pendingLogUpload Pending upload returned by [onLogUploadStart]
     */
    fun onLogUploadComplete(
        outcome: Outcome,
        pendingLogUpload: PendingLogUpload,
    )

    /**
     * Called when a single log is dropped.
     *
     * @param protobufType The type of log being dropped
     * @param dropReason Reason for why the log was dropped
     */
    fun onDroppedLog(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
    )

    /**
     * Called when all logs in a file is dropped.
     *
     * @param protobufType The type of log being dropped
     * @param dropReason Reason for why all logs were dropped
     */
    fun onDroppedAllLogs(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
    )

    /**
     * Called when log batch is dropped. This is semantically different from dropping all logs in a
     * file because dropping a batch means dropping a "chunk" of logs.
     *
     * @param protobufType The type of log being dropped
     * @param dropReason Reason for why the log batch was dropped
     */
    fun onDroppedLogBatch(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
    )

    /**
     * Called when an arbitrary size is reported
     *
     * @param protobufType The type of log the size is being reported for
     * @param sizeOnDisk Size of the log type that is on disk
     */
    fun reportSizeOnDisk(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        sizeOnDisk: SizeOnDisk,
    )
}

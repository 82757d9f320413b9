/*
 * Opens a SQLDelight monitor database when it is built and timestamps the start of each log upload
 * with the injected clock. The driver, database and query handle are made once, in that order,
 * because each one is built from the one before it. onLogUploadStart packs its arguments and the
 * current elapsed time into a PendingLogUpload, which callers hand back to onLogUploadComplete.
 * The completion, drop and disk-size callbacks have empty bodies.
 */
package com.stripe.monitorlogsystem

import com.stripe.loggingmodels.Outcome
import com.stripe.monitorlogsystem.data.MonitorDb
import com.stripe.monitorlogsystem.data.MonitorQueries
import com.stripe.time.Clock

class DefaultMonitorLogSystem(driverFactory: DriverFactory, private val clock: Clock) : MonitorLogSystem {
    private val driver = driverFactory.createDriver()
    private val database = MonitorDb(driver)
    private val monitorQueries: MonitorQueries = database.monitorQueries

    override fun onLogUploadStart(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        batchedLogRpcEndpoint: BatchedLogRpcEndpoint,
        batchedLogUploadSize: BatchedLogUploadSize,
    ): PendingLogUpload {
        // The elapsed time is read when this method is called, so it marks the moment the upload
        // began.
        return PendingLogUpload(
            loggingFramework,
            protobufType,
            batchedLogRpcEndpoint,
            batchedLogUploadSize,
            clock.elapsedTimeMillis(),
        )
    }

    override fun onLogUploadComplete(
        outcome: Outcome,
        pendingLogUpload: PendingLogUpload,
    ) {
    }

    override fun onDroppedLog(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
    ) {
    }

    override fun onDroppedAllLogs(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
    ) {
    }

    override fun onDroppedLogBatch(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
    ) {
    }

    override fun reportSizeOnDisk(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        sizeOnDisk: SizeOnDisk,
    ) {
    }
}

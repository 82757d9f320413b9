/*
 * Sets the contract for handing logging limits to collectors and schedulers. Implementations must
 * supply only the two configuration getters. enableLogger, disableLogger and onDispatchResult
 * default to doing nothing, so an implementation that keeps them ignores dispatch results. The
 * companion holds the default limits in bytes (3145728 per batch, 1048576 per entry, 33554432 per
 * file, 31457280 for pruning) and a factory for the dynamic implementation.
 */
package com.stripe.jvmcore.batchdispatcher.orchestrator

import com.stripe.jvmcore.batchdispatcher.Dispatcher
import com.stripe.jvmcore.batchdispatcher.collectors.CollectorConfiguration
import com.stripe.jvmcore.batchdispatcher.dagger.DEFAULT_DISPATCH_INTERVAL_MILLIS
import com.stripe.jvmcore.batchdispatcher.schedulers.SchedulerConfiguration
import com.stripe.logwriter.LogWriter

internal interface LoggerOrchestrator {

    fun onDispatchResult(
        dispatchResult: Dispatcher.Result,
    ) {
        // Do Nothing
    }

    fun disableLogger() {
        // Do Nothing
    }

    /**
     * The minAdjustmentRate default of 0.5 equals DynamicLoggerOrchestrator's
     * MINIMUM_ADJUSTMENT_FACTOR.
     */
    fun enableLogger(
        maximumBatchSizeBytes: Long = DEFAULT_MAX_BATCH_BYTES,
        maximumBatchEntrySizeBytes: Long = DEFAULT_MAX_ENTRY_BYTES,
        maximumFileBytes: Long = DEFAULT_MAX_FILE_BYTES,
        pruneFileBytes: Long = DEFAULT_PRUNE_FILE_BYTES,
        schedulerIntervalMillis: Long = DEFAULT_DISPATCH_INTERVAL_MILLIS,
        minAdjustmentRate: Float = 0.5F,
    ) {
        // Do Nothing
    }

    fun toCollectorConfiguration(): CollectorConfiguration

    fun toSchedulerConfiguration(): SchedulerConfiguration

    companion object {

        /**
         * Each call creates a new instance with its own rate and retry counter.
         */
        internal fun getDynamicLoggerOrchestrator(logWriter: LogWriter): LoggerOrchestrator =
            DynamicLoggerOrchestrator(
                logWriter = logWriter,
            )

        /**
         * Default max batch size.
         */
        internal const val DEFAULT_MAX_BATCH_BYTES: Long = 6L * 512L * 1024L // 3MB

        /**
         * Default max batch entry size.
         */
        internal const val DEFAULT_MAX_ENTRY_BYTES: Long = 2L * 512L * 1024L // 1MB

        /**
         * Default max file size.
         */
        internal const val DEFAULT_MAX_FILE_BYTES: Long = 32L * 1024L * 1024L // 32MB

        /**
         * Default prune size for a file.
         */
        internal const val DEFAULT_PRUNE_FILE_BYTES: Long = 30L * 1024L * 1024L // 30MB
    }
}

/*
 * Shrinks batch size, entry size and dispatch interval when dispatches keep asking for retries.
 * enableLogger turns scaling on and stores the base limits. onDispatchResult counts retries that
 * are not due to a missing network and lowers the shared adjustmentRate after every third one. The
 * configuration getters then read the scaled values into a new snapshot. File and prune sizes are
 * stored but never scaled. disableLogger restores the default limits and makes the rate read as
 * 1.0.
 */
package com.stripe.jvmcore.batchdispatcher.orchestrator

import com.stripe.jvmcore.batchdispatcher.Dispatcher
import com.stripe.jvmcore.batchdispatcher.collectors.CollectorConfiguration
import com.stripe.jvmcore.batchdispatcher.dagger.DEFAULT_DISPATCH_INTERVAL_MILLIS
import com.stripe.jvmcore.batchdispatcher.schedulers.SchedulerConfiguration
import com.stripe.logwriter.LogWriter
import java.util.concurrent.atomic.AtomicInteger

internal class DynamicLoggerOrchestrator(
    private val logWriter: LogWriter,
) : LoggerOrchestrator {

    /**
     * While false, snapshots use the stored limits at rate 1.0 and onDispatchResult returns before
     * touching the counter.
     */
    private var isDynamicLoggerEnabled: Boolean = false

    /**
     * Assigned only in onDispatchResult, and neither enableLogger nor disableLogger resets it, so
     * a rate reached earlier applies again after a later enableLogger.
     */
    private var adjustmentRate: Float = DEFAULT_ADJUSTMENT_RATE
    private var maxBatchBytes: Long = LoggerOrchestrator.DEFAULT_MAX_BATCH_BYTES
    private var maxEntryBytes: Long = LoggerOrchestrator.DEFAULT_MAX_ENTRY_BYTES
    private var maxFileBytes: Long = LoggerOrchestrator.DEFAULT_MAX_FILE_BYTES
    private var pruneFileBytes: Long = LoggerOrchestrator.DEFAULT_PRUNE_FILE_BYTES
    private var schedulerIntervalMillis: Long = DEFAULT_DISPATCH_INTERVAL_MILLIS
    private var minimumAdjustmentFactor: Float = MINIMUM_ADJUSTMENT_FACTOR

    /**
     * if dynamic logger is disabled, [adjustmentRate] does not apply.
     */
    private fun getAdjustmentRate(): Float =
        if (isDynamicLoggerEnabled) adjustmentRate else DEFAULT_ADJUSTMENT_RATE

    /**
     * For example, the 3MB default (3145728) at rate 0.85 gives 2673869: the product is a Float (2673869.0) before toLong.
     */
    private fun getMaxBatchBytes(): Long = (maxBatchBytes * getAdjustmentRate()).toLong()

    /**
     * Scaled like getMaxBatchBytes: the 1MB default 1048576 at rate 0.85 gives 891289 once toLong
     * drops the fraction.
     */
    private fun getMaxEntryBytes(): Long = (maxEntryBytes * getAdjustmentRate()).toLong()

    private fun getSchedulerIntervalMillis(): Long =
        (schedulerIntervalMillis * getAdjustmentRate()).toLong()

    /**
     * Counts retries other than NO_NETWORK since the last Success or rate drop; other results
     * leave it unchanged.
     */
    private val networkErrorCounter = AtomicInteger(0)

    override fun enableLogger(
        maximumBatchSizeBytes: Long,
        maximumBatchEntrySizeBytes: Long,
        maximumFileBytes: Long,
        pruneFileBytes: Long,
        schedulerIntervalMillis: Long,
        minAdjustmentRate: Float,
    ) {
        // Each argument that is zero or negative falls back to its default.
        isDynamicLoggerEnabled = true
        maxBatchBytes = when {
            maximumBatchSizeBytes <= 0 -> LoggerOrchestrator.DEFAULT_MAX_BATCH_BYTES
            else -> maximumBatchSizeBytes
        }
        maxEntryBytes = when {
            maximumBatchEntrySizeBytes <= 0 -> LoggerOrchestrator.DEFAULT_MAX_ENTRY_BYTES
            else -> maximumBatchEntrySizeBytes
        }
        this.schedulerIntervalMillis = when {
            schedulerIntervalMillis <= 0 -> DEFAULT_DISPATCH_INTERVAL_MILLIS
            else -> schedulerIntervalMillis
        }
        // Written as a negation so NaN, for which every comparison is false, also falls back to
        // MINIMUM_ADJUSTMENT_FACTOR.
        minimumAdjustmentFactor = when {
            !(minAdjustmentRate > 0) -> MINIMUM_ADJUSTMENT_FACTOR
            else -> minAdjustmentRate
        }
        maxFileBytes = when {
            maximumFileBytes <= 0 -> LoggerOrchestrator.DEFAULT_MAX_FILE_BYTES
            else -> maximumFileBytes
        }
        this.pruneFileBytes = when {
            pruneFileBytes <= 0 -> LoggerOrchestrator.DEFAULT_PRUNE_FILE_BYTES
            else -> pruneFileBytes
        }
    }

    /**
     * Resets limits and the floor, but adjustmentRate and networkErrorCounter keep their values.
     */
    override fun disableLogger() {
        isDynamicLoggerEnabled = false
        maxBatchBytes = LoggerOrchestrator.DEFAULT_MAX_BATCH_BYTES
        maxEntryBytes = LoggerOrchestrator.DEFAULT_MAX_ENTRY_BYTES
        schedulerIntervalMillis = DEFAULT_DISPATCH_INTERVAL_MILLIS
        minimumAdjustmentFactor = MINIMUM_ADJUSTMENT_FACTOR
        maxFileBytes = LoggerOrchestrator.DEFAULT_MAX_FILE_BYTES
        pruneFileBytes = LoggerOrchestrator.DEFAULT_PRUNE_FILE_BYTES
    }

    override fun onDispatchResult(
        dispatchResult: Dispatcher.Result,
    ) {
        if (!isDynamicLoggerEnabled) {
            logWriter.d(TAG, "Flag is not enabled")
            return
        }

        when {
            // Retries with reason NO_NETWORK are not counted, and results matching neither branch
            // do nothing.
            dispatchResult is Dispatcher.Result.Retry &&
                dispatchResult.reason != Dispatcher.Result.RetryReason.NO_NETWORK -> {
                // Every third counted retry drops the rate: from 1.0 it goes to 0.85, 0.7225,
                // 0.614125 and 0.52200625, and the next product, about 0.4437, is raised to the
                // default 0.5 floor.
                if (networkErrorCounter.addAndGet(1) >= 3) {
                    val oldRate = getAdjustmentRate()
                    adjustmentRate = (getAdjustmentRate() * DROP_FACTOR).coerceAtLeast(
                        minimumValue = minimumAdjustmentFactor,
                    )
                    logWriter.d(
                        TAG,
                        "Decreasing by a factory of $DROP_FACTOR. old: $oldRate new: ${getAdjustmentRate()}",
                    )
                    networkErrorCounter.set(0)
                }
            }

            // A success clears the count but keeps the current rate.
            dispatchResult == Dispatcher.Result.Success -> {
                networkErrorCounter.set(0)
            }
        }
    }

    override fun toCollectorConfiguration(): CollectorConfiguration =
        toOrchestratorContextSnapshot()

    override fun toSchedulerConfiguration(): SchedulerConfiguration =
        toOrchestratorContextSnapshot()

    /**
     * Scaled values are computed when this is called, so a drop in the rate shows up only in
     * snapshots built afterwards.
     */
    private fun toOrchestratorContextSnapshot(): OrchestratorContextSnapshot =
        OrchestratorContextSnapshot(
            maxBatchBytes = getMaxBatchBytes(),
            maxEntryBytes = getMaxEntryBytes(),
            maxFileBytes = maxFileBytes,
            pruneFileBytes = pruneFileBytes,
            schedulerIntervalMillis = getSchedulerIntervalMillis(),
        )

    companion object {

        /**
         * The amount the dynamic logger decreases by if a problem occurs
         */
        const val DROP_FACTOR = 0.85F

        /**
         * The default starting adjustment
         */
        const val DEFAULT_ADJUSTMENT_RATE = 1.0F

        /**
         * The lowest amount the dynamic logger can go
         */
        const val MINIMUM_ADJUSTMENT_FACTOR = 0.5F

        val TAG = DynamicLoggerOrchestrator::class.java.simpleName
    }
}

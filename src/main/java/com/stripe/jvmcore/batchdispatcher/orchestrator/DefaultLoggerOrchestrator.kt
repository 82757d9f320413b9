/*
 * Supplies fixed logging limits: each constructor override that is null falls back to the shared
 * default in LoggerOrchestrator. Both configuration getters return the same kind of snapshot. It
 * keeps the interface's no-op enableLogger, disableLogger and onDispatchResult, so dispatch
 * results never change these values.
 */
package com.stripe.jvmcore.batchdispatcher.orchestrator

import com.stripe.jvmcore.batchdispatcher.collectors.CollectorConfiguration
import com.stripe.jvmcore.batchdispatcher.dagger.DEFAULT_DISPATCH_INTERVAL_MILLIS
import com.stripe.jvmcore.batchdispatcher.schedulers.SchedulerConfiguration

internal class DefaultLoggerOrchestrator(
    private val overrideMaxBatchBytes: Long? = null,
    private val overrideMaxEntryBytes: Long? = null,
    private val overrideMaxFileBytes: Long? = null,
    private val overridePruneFileBytes: Long? = null,
    private val schedulerIntervalMillis: Long? = null,
) : LoggerOrchestrator {

    override fun toCollectorConfiguration(): CollectorConfiguration =
        toOrchestratorContextSnapshot()

    override fun toSchedulerConfiguration(): SchedulerConfiguration =
        toOrchestratorContextSnapshot()

    /**
     * Builds a new snapshot on every call, but the overrides are read-only, so each snapshot holds
     * the same values; passing only overrideMaxBatchBytes = 1000 yields 1000 with all other limits
     * at their defaults.
     */
    private fun toOrchestratorContextSnapshot(): OrchestratorContextSnapshot =
        OrchestratorContextSnapshot(
            maxBatchBytes = overrideMaxBatchBytes ?: LoggerOrchestrator.DEFAULT_MAX_BATCH_BYTES,
            maxEntryBytes = overrideMaxEntryBytes ?: LoggerOrchestrator.DEFAULT_MAX_ENTRY_BYTES,
            maxFileBytes = overrideMaxFileBytes ?: LoggerOrchestrator.DEFAULT_MAX_FILE_BYTES,
            pruneFileBytes = overridePruneFileBytes ?: LoggerOrchestrator.DEFAULT_PRUNE_FILE_BYTES,
            schedulerIntervalMillis = schedulerIntervalMillis ?: DEFAULT_DISPATCH_INTERVAL_MILLIS,
        )
}

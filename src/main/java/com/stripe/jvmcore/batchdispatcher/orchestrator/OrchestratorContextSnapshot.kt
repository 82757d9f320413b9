/*
 * One immutable set of limits serves as both a CollectorConfiguration and a
 * SchedulerConfiguration, so the orchestrators can return the same object type from both getters.
 */
package com.stripe.jvmcore.batchdispatcher.orchestrator

import com.stripe.jvmcore.batchdispatcher.collectors.CollectorConfiguration
import com.stripe.jvmcore.batchdispatcher.schedulers.SchedulerConfiguration

internal data class OrchestratorContextSnapshot(
    override val maxBatchBytes: Long,
    override val maxEntryBytes: Long,
    override val maxFileBytes: Long,
    override val pruneFileBytes: Long,
    override val schedulerIntervalMillis: Long,
) : CollectorConfiguration, SchedulerConfiguration

package com.stripe.jvmcore.batchdispatcher.orchestrator

import com.stripe.jvmcore.batchdispatcher.Dispatcher
import com.stripe.jvmcore.batchdispatcher.dagger.DEFAULT_DISPATCH_INTERVAL_MILLIS
import com.stripe.logwriter.LogWriter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DynamicLoggerOrchestratorTest {
    private val logs = mutableListOf<String>()
    private val orchestrator = DynamicLoggerOrchestrator(object : LogWriter {
        override fun d(tag: String, msg: String) { logs += msg }
    }).apply { enableLogger() }

    private fun retry(reason: Dispatcher.Result.RetryReason) =
        orchestrator.onDispatchResult(Dispatcher.Result.Retry(reason))

    private fun batchBytes() = orchestrator.toCollectorConfiguration().maxBatchBytes
    private fun interval() = orchestrator.toSchedulerConfiguration().schedulerIntervalMillis

    @Test
    fun lowersBatchSizeAndIntervalAfterTheThirdCountedRetry() {
        retry(Dispatcher.Result.RetryReason.APPLICATION_ERROR)
        retry(Dispatcher.Result.RetryReason.RPC_ERROR)
        assertEquals(LoggerOrchestrator.DEFAULT_MAX_BATCH_BYTES, batchBytes())
        assertEquals(DEFAULT_DISPATCH_INTERVAL_MILLIS, interval())

        retry(Dispatcher.Result.RetryReason.RPC_ERROR)
        assertEquals(2673869L, batchBytes()) // 3 MB * 0.85F, as a Float
        assertEquals((DEFAULT_DISPATCH_INTERVAL_MILLIS * 0.85F).toLong(), interval())
        assertEquals(LoggerOrchestrator.DEFAULT_MAX_FILE_BYTES, orchestrator.toCollectorConfiguration().maxFileBytes)
    }

    @Test
    fun networkLessRetriesNeitherLowerNorCount() {
        repeat(5) { retry(Dispatcher.Result.RetryReason.NO_NETWORK) }
        assertEquals(LoggerOrchestrator.DEFAULT_MAX_BATCH_BYTES, batchBytes())
        assertEquals(DEFAULT_DISPATCH_INTERVAL_MILLIS, interval())

        // Two counted retries around network-less ones still need a third counted one.
        retry(Dispatcher.Result.RetryReason.APPLICATION_ERROR)
        retry(Dispatcher.Result.RetryReason.NO_NETWORK)
        retry(Dispatcher.Result.RetryReason.APPLICATION_ERROR)
        assertEquals(LoggerOrchestrator.DEFAULT_MAX_BATCH_BYTES, batchBytes())
        retry(Dispatcher.Result.RetryReason.APPLICATION_ERROR)
        assertEquals(2673869L, batchBytes())
    }

    @Test
    fun retriesWhileDisabledLeaveTheDefaultsForEnabling() {
        val disabled = DynamicLoggerOrchestrator(object : LogWriter {
            override fun d(tag: String, msg: String) {}
        })
        repeat(3) { disabled.onDispatchResult(Dispatcher.Result.Retry(Dispatcher.Result.RetryReason.RPC_ERROR)) }
        disabled.enableLogger()
        assertEquals(LoggerOrchestrator.DEFAULT_MAX_BATCH_BYTES, disabled.toCollectorConfiguration().maxBatchBytes)
        assertEquals(DEFAULT_DISPATCH_INTERVAL_MILLIS, disabled.toSchedulerConfiguration().schedulerIntervalMillis)
    }

    @Test
    fun successResetsTheCount() {
        retry(Dispatcher.Result.RetryReason.RPC_ERROR)
        retry(Dispatcher.Result.RetryReason.RPC_ERROR)
        orchestrator.onDispatchResult(Dispatcher.Result.Success)
        retry(Dispatcher.Result.RetryReason.RPC_ERROR)
        assertEquals(LoggerOrchestrator.DEFAULT_MAX_BATCH_BYTES, batchBytes())
    }
}

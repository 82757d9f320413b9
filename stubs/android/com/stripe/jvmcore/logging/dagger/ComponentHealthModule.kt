// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The Dagger module behind ComponentHealthModule_ProvideComponentHealthLoggerFactory; the logger it
// provides sends component-health events through the given batch dispatcher.
package com.stripe.jvmcore.logging.dagger

import com.stripe.jvmcore.batchdispatcher.BatchDispatcher
import com.stripe.loggingmodels.ComponentHealthLogger
import com.stripe.proto.api.gator.ProxyEventPb
import com.stripe.time.Clock
import dagger.Module
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@Module
internal class ComponentHealthModule {
    class BatchedComponentHealthLogger(
        val appScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val clock: Clock,
        val batchDispatcher: BatchDispatcher<ProxyEventPb>,
    ) : ComponentHealthLogger

    fun provideComponentHealthLogger(
        appScope: CoroutineScope,
        dispatcher: CoroutineDispatcher,
        clock: Clock,
        batchDispatcher: BatchDispatcher<ProxyEventPb>,
    ): ComponentHealthLogger = BatchedComponentHealthLogger(appScope, dispatcher, clock, batchDispatcher)
}

/*
 * Dagger module that builds the forms wiring. It makes a health logger for the forms domain and
 * stage scope, then wraps it in a forms integration logger. It also binds the collect-inputs
 * validator, both transformers and a simulated reader result maker that uses the validator.
 * Singleton bindings share one instance per component, while Reusable ones may be cached but need
 * not be.
 */
package com.stripe.jvmcore.forms.dagger

import com.stripe.forms.DefaultSimulatedReaderResultMaker
import com.stripe.forms.SimulatedReaderResultMaker
import com.stripe.forms.validation.CollectInputsSdkParametersValidator
import com.stripe.forms.validation.DefaultCollectInputsSdkParametersValidator
import com.stripe.jvmcore.forms.logger.DefaultFormsIntegrationLogger
import com.stripe.jvmcore.forms.logger.FormsIntegrationLogger
import com.stripe.jvmcore.forms.transform.CollectInputsExternalModelTransformer
import com.stripe.jvmcore.forms.transform.CollectInputsParametersTransformer
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.forms.FormsDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.forms.StageScope
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Singleton

@Module
object JvmFormsModule {

    @Provides
    @Singleton
    fun provideFormsIntegrationLogger(
        stageHealthMetrics: HealthLogger<FormsDomain, FormsDomain.Builder, StageScope,
            StageScope.Builder>,
    ): FormsIntegrationLogger {
        return DefaultFormsIntegrationLogger(stageHealthMetrics)
    }

    @Provides
    @Singleton
    @JvmName("provideFormsStageHealthMetrics\$forms")
    internal fun provideFormsStageHealthMetrics(
        builder: HealthLoggerBuilder
    ): HealthLogger<FormsDomain, FormsDomain.Builder, StageScope, StageScope.Builder> {
        // The domain lambda puts the forms domain into the metric builder, and the scope lambda
        // puts the stage scope into that domain builder. The result is a metric with forms nested
        // inside it and stage nested inside forms.
        return builder
            .DomainedBuilder(
                FormsDomain::class.java, FormsDomain.Builder::class.java,
                { metricBuilder, domain -> metricBuilder.forms(domain) }
            )
            .ScopedBuilder(
                StageScope::class.java, StageScope.Builder::class.java,
                { domainBuilder, scope -> domainBuilder.stage(scope) }
            )
            .build()
    }

    @Provides
    @Reusable
    fun provideCollectInputsSdkParametersValidator():
        CollectInputsSdkParametersValidator = DefaultCollectInputsSdkParametersValidator()

    @Provides
    @Reusable
    fun provideCollectInputsExternalModelTransformer(): CollectInputsExternalModelTransformer =
        CollectInputsExternalModelTransformer()

    @Provides
    @Reusable
    fun provideCollectInputsParametersTransformer(): CollectInputsParametersTransformer =
        CollectInputsParametersTransformer()

    /**
     * The validator comes from the Reusable binding above, so the result maker and direct users
     * may hold different instances.
     */
    @Provides
    @Reusable
    fun provideSimulatedReaderResultMaker(
        collectInputsSdkParametersValidator: CollectInputsSdkParametersValidator
    ): SimulatedReaderResultMaker =
        DefaultSimulatedReaderResultMaker(collectInputsSdkParametersValidator)
}

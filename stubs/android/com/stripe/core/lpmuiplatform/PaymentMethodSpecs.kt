// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The local-payment-method UI specs: a repository of specs embedded in the SDK and their loader (the
// specs themselves ship with the SDK, not this app).
package com.stripe.core.lpmuiplatform

import android.content.ContentResolver
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

interface PaymentMethodSpecsRepository

class EmbeddedPaymentMethodSpecsRepository @Inject constructor() : PaymentMethodSpecsRepository

class PaymentMethodSpecsLoader(
    val scope: CoroutineScope,
    val io: CoroutineDispatcher,
    val contentResolver: ContentResolver,
    val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
)

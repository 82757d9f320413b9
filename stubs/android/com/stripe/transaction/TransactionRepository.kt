// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The transaction in progress: the most recently collected intent and its cancel context, and how a
// payment method is collected.
package com.stripe.transaction

import com.stripe.currency.Amount
import com.stripe.stripeterminal.external.models.OfflineDetails

class CancelableOperationContext(val operationName: String)

interface TransactionRepository {
    val paymentIntentId: String?
    val cancelableOperationContext: CancelableOperationContext?
}

sealed class PaymentMethodCollectionType {
    data class StrongCustomerAuthentication(
        val paymentIntentId: String,
        val offlineDetails: OfflineDetails?,
        val amount: Amount,
        val requirement: Requirement,
        val isCardPresentCase: Boolean,
    ) : PaymentMethodCollectionType() {
        enum class Requirement { GENERIC }
    }
}

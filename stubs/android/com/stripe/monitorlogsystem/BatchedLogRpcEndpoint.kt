// Stand-in for the Stripe Terminal Android SDK (com.stripe:stripeterminal), which the Maven registry does not serve.
// The endpoint a batched log upload went to (sibling of the first-commit monitorlogsystem files).
package com.stripe.monitorlogsystem

enum class BatchedLogRpcEndpoint {
    CLIENTLOGGER_REPORT_OBSERVABILITY_DATA,
}

// Stand-in for the Stripe Terminal Android SDK (com.stripe:stripeterminal), which the Maven
// registry does not serve. Only the members the shell calls.
package com.stripe.stripeterminal.external.models

enum class TerminalErrorCode {
    LOCATION_SERVICES_DISABLED,
    TAP_TO_PAY_UNSUPPORTED_DEVICE,
    INVALID_REQUIRED_PARAMETER,
    STRIPE_API_CONNECTION_ERROR,
    NOT_CONNECTED_TO_READER,
    DECLINED_BY_STRIPE_API,
    CONFIRM_INVALID_PAYMENT_INTENT,
    INVALID_SURCHARGE_PARAMETER,
}

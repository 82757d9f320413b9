// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The EMV account types a cardholder can select.
package com.stripe.hardware.emv

enum class AccountType { DEFAULT, SAVINGS, CHEQUE, CREDIT }

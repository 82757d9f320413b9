// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. Type parameters of SimpleLogger (a trace and its result).
package com.stripe.loggingmodels

class ApplicationTrace
class ApplicationTraceResult

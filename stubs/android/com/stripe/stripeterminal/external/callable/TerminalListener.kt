// Stand-in for the Stripe Terminal Android SDK (com.stripe:stripeterminal), which the Maven
// registry does not serve. Only the members the shell calls.
// In the SDK every event method has a default body; the shell overrides none of them.
package com.stripe.stripeterminal.external.callable

interface TerminalListener

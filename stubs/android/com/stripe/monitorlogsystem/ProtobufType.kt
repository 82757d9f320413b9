// Stand-in for the Stripe Terminal Android SDK (com.stripe:stripeterminal), which the Maven registry does not serve.
// The kind of log a monitor report is about (sibling of the first-commit monitorlogsystem files).
package com.stripe.monitorlogsystem

enum class ProtobufType {
    PROXY_SPAN,
}

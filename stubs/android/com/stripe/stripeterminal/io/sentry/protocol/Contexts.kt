// Stand-in for Sentry's protocol Contexts as shaded inside the payment SDK (not served): a map of contexts.
package com.stripe.stripeterminal.io.sentry.protocol

open class Contexts : java.util.concurrent.ConcurrentHashMap<String, Any>()

// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The SDK maps each queued gator record to the client-logger copy of the same schema; here that copy
// is the record's encoded bytes, and an empty record (nothing to send) maps to null.
package com.stripe.jvmcore.clientlogger

import com.stripe.logwriter.LogWriter
import com.stripe.proto.api.gator.LogEvent
import com.stripe.proto.api.gator.ProxyEventPb
import com.stripe.proto.api.gator.ProxySpanPb
import okio.ByteString

private fun ByteString.orNull(logWriter: LogWriter, what: String): ByteString? =
    if (size == 0) { logWriter.d("ClientLogger", "dropping empty $what"); null } else this

fun ProxyEventPb.toClientLoggerProxyEventPb(logWriter: LogWriter): ByteString? = encoded.orNull(logWriter, "event")
fun LogEvent.toClientLoggerLogEvent(logWriter: LogWriter): ByteString? = encoded.orNull(logWriter, "log event")
fun ProxySpanPb.toClientLoggerProxySpanPb(logWriter: LogWriter): ByteString? = encoded.orNull(logWriter, "span")

/*
 * Logs each outgoing HTTP request's URL and headers at debug level, hands it to the rest of the
 * OkHttp chain, then logs the status code and elapsed time and returns the response unchanged.
 */
package com.stripe.jvmcore.client

import com.stripe.logwriter.LogWriter

import okhttp3.Interceptor
import okhttp3.Response

internal class DebugLoggingHttpInterceptor(private val logWriter: LogWriter) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        logWriter.d(TAG, "Sending request ${request.url} with headers: ${request.headers}")

        val response: Response = chain.proceed(request)

        // OkHttp's send and receive timestamps give the elapsed time; for example, sent at 1000
        // and received at 1250 logs 250 millis.
        val requestDurationMs = (response.receivedResponseAtMillis - response.sentRequestAtMillis)
        logWriter.d(TAG, "Received ${response.code} response for ${response.request.url} in $requestDurationMs millis")

        return response
    }

    companion object {
        const val TAG = "DebugLoggingHttpInterceptor"
    }
}

// Stand-in for the WebView support-library boundary interface (org.chromium.support_lib_boundary, shipped
// with androidx.webkit, which is not served). Only the members dispatch.TaggedHolder calls.
package org.chromium.support_lib_boundary

import android.webkit.WebView
import java.lang.reflect.InvocationHandler

interface WebViewProviderFactoryBoundaryInterface {
    fun createWebView(webView: WebView?): InvocationHandler
    fun getStatics(): InvocationHandler
    fun getSupportedFeatures(): Array<String>
}

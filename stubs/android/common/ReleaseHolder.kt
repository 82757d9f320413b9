// Stand-in for androidx.webkit's WebViewProviderFactory (R8-renamed common.ReleaseHolder; androidx.webkit is
// not served): the provider-factory adapter face of dispatch.TaggedHolder.
package common

import android.webkit.WebView
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface

interface ReleaseHolder {
    fun createWebView(webView: WebView?): WebViewProviderBoundaryInterface
    fun getStatics(): StaticsBoundaryInterface
    fun getSupportedFeatures2(): Array<String>
}

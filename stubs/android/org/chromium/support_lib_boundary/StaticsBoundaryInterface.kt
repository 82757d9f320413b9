// Stand-in for the WebView support-library boundary interface (androidx.webkit is not served); a type only.
package org.chromium.support_lib_boundary

interface StaticsBoundaryInterface

/*
 * Sends each WebView navigation either to the WebView or to a Custom Tab, and saves the origin of
 * every finished page. Only a URL whose path matches none of the activity's allowedPaths reaches
 * the host check, where the fixed host or the host of the saved app_target_url keeps it in the
 * WebView. Every other URL with a host goes to a hand-built Custom Tab intent. Both methods use
 * the private bizos_app preferences file.
 */
package com.garsalia.shell

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat

// WebView client: pages on the shell's own hosts stay in the WebView. Links whose path starts with one of
// the activity's listed paths, and links to any other host, are opened in a Custom Tab.
class ExternalLinkClient(
    val app: MainActivity
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val url = request.url
        // A URL without a host returns false, so the WebView loads it itself.
        val host = url?.host ?: return false

        val path = url.path ?: ""
        // A matching path prefix skips the host check, so such a link leaves the WebView even when
        // it points at the shell's own host.
        if (!app.allowedPaths.any { path.startsWith(it) }) {
            val defaultPageHost = Uri.parse("https://dev.shell.example/")?.host
            val defaultHost = Uri.parse("https://dev.shell.example")?.host
            val storedHost = app.getSharedPreferences("bizos_app", Context.MODE_PRIVATE)
                .getString("app_target_url", null)?.let { Uri.parse(it)?.host }

            // The two parsed constants give the same host, and toSet drops the repeat.
            // listOfNotNull drops storedHost when no target URL has been saved.
            val allowedDomains = listOfNotNull(
                defaultPageHost,
                defaultHost,
                "dev.shell.example",
                storedHost
            ).toSet()

            if (allowedDomains.contains(host)) {
                return false
            }
        }

        // Custom Tab launch intent, filled in by hand.
        val ctIntent = Intent("android.intent.action.VIEW")
        if (!ctIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val session = Bundle()
            // A session extra with a null binder marks the intent as a Custom Tab request without
            // binding to a session.
            session.putBinder("android.support.customtabs.extra.SESSION", null)
            ctIntent.putExtras(session)
        }
        ctIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        ctIntent.putExtras(Bundle())
        ctIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)

        val languageTag = android.os.LocaleList.getAdjustedDefault().get(0)?.toLanguageTag()

        // Accept-Language is set only when languageTag is non-empty and no header bundle already carries it.
        if (!TextUtils.isEmpty(languageTag)) {
            val bundle: Bundle = if (ctIntent.hasExtra("com.android.browser.headers")) {
                ctIntent.getBundleExtra("com.android.browser.headers")!!
            } else {
                Bundle()
            }

            if (!bundle.containsKey("Accept-Language")) {
                bundle.putString("Accept-Language", languageTag)
                ctIntent.putExtra("com.android.browser.headers", bundle)
            }
        }

        // setShareIdentityEnabled exists only from API 34, so older devices start the tab with no
        // options bundle.
        val options = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val basic = android.app.ActivityOptions.makeBasic()
            basic.setShareIdentityEnabled(false)
            basic
        } else {
            null
        }

        val optionsBundle = if (options == null) {
            null
        } else {
            options.toBundle()
        }

        ctIntent.setData(url)
        ContextCompat.startActivity(app, ctIntent, optionsBundle)

        return true
    }

    // Stores the scheme and authority of every finished page.
    override fun onPageFinished(
        view: WebView,
        url: String?
    ) {
        if (url != null) {
            val u = Uri.parse(url)
            if (u != null && u.scheme != null && u.authority != null) {
                val prefs = app.getSharedPreferences("bizos_app", Context.MODE_PRIVATE)
                val origin = u.scheme + "://" + u.authority
                prefs.edit()
                    .putString("node_origin", origin)
                    .apply()
            }
        }
    }
}

package com.garsalia.shell

import android.hardware.biometrics.BiometricPrompt
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun signedOutShowsSignIn() {
        val activity = startMain()
        val view = activity.screen()
        assertTrue(view is SignInView)
        assertEquals(SignInView.Tab.CLOUD, (view as SignInView).currentTab)
    }

    @Test
    fun signedInWithoutPinPassesTheGateAndLoadsTheTarget() {
        val activity = startMain("tok-1", "https://acme.app.corvale.example/app")
        val web = activity.screen() as WebView
        assertEquals("https://acme.app.corvale.example/app", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun signedInWithoutPinOnALockedDeviceLoadsTheTargetOnlyAfterTheUnlock() {
        val cancelled = startMain("tok-1", "https://acme.app.corvale.example/app", biometric = true)
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancel")
        idle()
        assertEquals(0, cancelled.findViewById<ViewGroup>(android.R.id.content)!!.childCount)

        val unlocked = startMain("tok-1", "https://acme.app.corvale.example/app", biometric = true)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idle()
        assertEquals("https://acme.app.corvale.example/app", shadowOf(unlocked.screen() as WebView).lastLoadedUrl)
    }

    @Test
    fun pageUnlockGateCalledFromTheWebViewThreadAnswersThePromptOutcome() {
        val main = startMain("tok-1", biometric = true)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idle()
        fun ask(outcome: () -> Unit): String? {
            Thread { main.bridge.requestBiometric("onGate") }.apply { start(); join() }
            idle()
            outcome()
            idle()
            return shadowOf(main.web).lastEvaluatedJavascript
        }
        assertEquals("window.onGate && window.onGate(true)", ask { ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully() })
        assertEquals("window.onGate && window.onGate(false)",
            ask { ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancel") })
    }

    @Test
    fun pageUnlockGateAnswersFalseWithoutUsableBiometric() {
        val main = startMain("tok-1")
        main.bridge.requestBiometric("onGate")
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals("window.onGate && window.onGate(false)", shadowOf(main.web).lastEvaluatedJavascript)
    }

    @Test
    fun signedInWithoutTargetLoadsTheDefaultHostWhoseLinksStayInTheWebView() {
        val main = startMain("tok-1")
        val web = main.screen() as WebView
        assertEquals("https://dev.shell.example/app", shadowOf(web).lastLoadedUrl)
        assertFalse(tap(web, "https://dev.shell.example/app/settings"))
        assertTrue(tap(web, "https://docs.example.org/help"))
        assertEquals("https://docs.example.org/help", shadowOf(main).nextStartedActivity.dataString)
    }

    /** A link on the page tapped: the WebView asks its client whether to leave the page to another app. */
    private fun tap(web: WebView, url: String) = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })
}

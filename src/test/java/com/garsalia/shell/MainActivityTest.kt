package com.garsalia.shell

import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
    fun pageUnlockGateAnswersFalseWithoutUsableBiometric() {
        val main = startMain("tok-1")
        main.bridge.requestBiometric("onGate")
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals("window.onGate && window.onGate(false)", shadowOf(main.web).lastEvaluatedJavascript)
    }

    @Test
    fun signedInWithoutTargetLoadsTheDefaultHost() {
        val web = startMain("tok-1").screen() as WebView
        assertEquals("https://dev.app.example/app", shadowOf(web).lastLoadedUrl)
    }
}

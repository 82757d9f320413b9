package com.garsalia.shell

import android.text.InputType
import android.webkit.WebView
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Native sign-in from the launcher against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : NodeTest() {
    private fun SignInView.click(label: String) = all().filterIsInstance<Button>().first { it.text == label && it.isShown }.performClick()

    @Test
    fun cloudSignInWithTwoStepCodeSavesTheWorkspaceAndCreatesThePin() {
        val main = startMain()
        val view = main.screen() as SignInView
        view.userField.setText("ben@corvale.example"); view.passField.setText("wrong")
        view.click("Sign in")
        waitFor { view.errorView.isShown }
        assertEquals("Wrong login or password", view.errorView.text.toString())

        view.passField.setText("harbour-9")
        view.click("Sign in")
        waitFor { view.codeField.isShown }
        assertEquals("Enter your 2FA code", view.errorView.text.toString())

        view.codeField.setText("314159")
        view.click("Sign in")
        waitFor { main.screen() is PinLockView }
        assertTrue(main.screen() is PinLockView)
        assertEquals("tok-ben-2a91e0", main.bridge.getToken())
        // The credentials went in the POST body, not in the URL.
        assertEquals("POST", lastRequest("/api_auth_login").method)
        assertNull(lastRequest("/api_auth_login").requestUrl!!.query)
        assertEquals("https://corvale.app.example/", main.getSharedPreferences("bizos_app", 0).getString("app_target_url", null))
    }

    @Test
    fun teamNeedsAnOrganisationAndSelfHostedOpensTheNormalisedAddress() {
        val main = startMain()
        val view = main.screen() as SignInView
        view.all().filterIsInstance<Button>().first { it.text == "Team member" }.performClick()
        view.click("Sign in")
        assertEquals("Enter your organization name", view.errorView.text.toString())

        view.all().filterIsInstance<Button>().first { it.text == "Self-hosted" }.performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT, view.serverField.inputType and InputType.TYPE_MASK_CLASS)
        view.serverField.setText("node.selfhosted.example/")
        view.click("Connect")
        assertEquals("https://node.selfhosted.example/app", shadowOf(main.screen() as WebView).lastLoadedUrl)
    }
}

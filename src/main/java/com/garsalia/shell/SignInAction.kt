package com.garsalia.shell

import android.content.Context
import android.view.View
import java.util.Locale

internal class SignInAction(private val view: SignInView, private val kind: Int) : () -> Unit {
    override fun invoke(): Unit {
        when (kind) {
            0 -> {
                this.view.clearError()
                val rawUrl: String = this.view.serverField.getText().toString()
                val listener: SignInListener = this.view.listener
                val activity: MainActivity = listener.value as MainActivity
                val url0: String? = LoginParser.normalizeUrl(rawUrl)
                if (url0 == null) {
                    val lv: SignInView? = activity.loginView
                    if (lv != null) {
                        lv.showError("Enter a valid server address")
                        return
                    }
                    return
                }
                val targetUrl: String = url0 + MainActivity.defaultPath()
                activity.getSharedPreferences("bizos_app", Context.MODE_PRIVATE).edit().putString("app_target_url", targetUrl).apply()
                activity.loadInitialUrl()
                return
            }
            1 -> {
                this.view.clearError()
                val org: String = this.view.orgField.getText().toString()
                val user: String = this.view.teamUserField.getText().toString()
                val pass: String = this.view.teamPassField.getText().toString()
                val code: String? = if (this.view.teamCodeField.getVisibility() == View.VISIBLE && !this.view.teamCodeField.getText().isBlank()) this.view.teamCodeField.getText().toString() else null
                val slug: String = Regex("").replace(org.trim().lowercase(Locale.ROOT), "")
                val activity1: MainActivity = this.view.listener.value as MainActivity
                if (slug.length == 0) {
                    val lv1: SignInView? = activity1.loginView
                    if (lv1 != null) {
                        lv1.showError("Enter your organization name")
                    }
                } else {
                    MainActivity.signIn(activity1, "https://" + slug + ".app.corvale.example", user, pass, code)
                }
                return
            }
            2 -> {
                this.view.clearError()
                val user2: String = this.view.userField.getText().toString()
                val pass2: String = this.view.passField.getText().toString()
                val code2: String? = if (this.view.codeField.getVisibility() == View.VISIBLE && !this.view.codeField.getText().isBlank()) this.view.codeField.getText().toString() else null
                MainActivity.signIn(this.view.listener.value as MainActivity, "https://dev.app.corvale.example", user2, pass2, code2)
                return
            }
            else -> {
                this.view.clearError()
                val listener2: SignInListener = this.view.listener
                val activity2: MainActivity = listener2.value as MainActivity
                val clientId: String = ""
                if (clientId.isBlank()) {
                    val lv2: SignInView? = activity2.loginView
                    if (lv2 != null) {
                        lv2.showError("Google sign-in isn't configured yet")
                        return
                    }
                    return
                }
                val lv3: SignInView? = activity2.loginView
                if (lv3 != null) {
                    lv3.setLoading(true)
                }
                // An empty server client id is rejected.
                throw IllegalArgumentException("serverClientId should not be empty")
            }
        }
    }
}

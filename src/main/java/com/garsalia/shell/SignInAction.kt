/*
 * Runs a sign-in button's action, with kind picking the button. SignInView uses 0 for Connect on
 * the self-hosted tab, 1 for the team sign-in, 2 for the cloud sign-in and 3 for the second cloud
 * button. Each branch first clears the previous error and then reads only the fields of its own
 * panel. It reports problems through the activity's loginView, not through the view it was built
 * with.
 */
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
                val baseUrl: String? = LoginParser.normalizeUrl(rawUrl)
                if (baseUrl == null) {
                    // When loginView is null the invalid address is dropped without any message.
                    val lv: SignInView? = activity.loginView
                    if (lv != null) {
                        lv.showError("Enter a valid server address")
                        return
                    }
                    return
                }
                val targetUrl: String = baseUrl + MainActivity.defaultPath()
                // apply() updates the in-memory preferences at once and writes to disk later, so a
                // read of this preference right after already sees the new target URL.
                activity.getSharedPreferences("bizos_app", Context.MODE_PRIVATE).edit().putString("app_target_url", targetUrl).apply()
                activity.loadInitialUrl()
                return
            }
            1 -> {
                this.view.clearError()
                val org: String = this.view.orgField.getText().toString()
                val user: String = this.view.teamUserField.getText().toString()
                val pass: String = this.view.teamPassField.getText().toString()
                // The 2FA code is sent only when its field is visible and non-blank; otherwise
                // signIn receives null.
                val code: String? = if (this.view.teamCodeField.getVisibility() == View.VISIBLE && !this.view.teamCodeField.getText().isBlank()) this.view.teamCodeField.getText().toString() else null
                // Locale.ROOT keeps lowercasing independent of the device language, so a Turkish
                // locale does not produce a dotless i.
                val slug: String = Regex("").replace(org.trim().lowercase(Locale.ROOT), "")
                val activity: MainActivity = this.view.listener.value as MainActivity
                // An empty slug shows an error and sends no sign-in request; otherwise the slug
                // becomes the subdomain of the team host.
                if (slug.length == 0) {
                    val lv: SignInView? = activity.loginView
                    if (lv != null) {
                        lv.showError("Enter your organization name")
                    }
                } else {
                    MainActivity.signIn(activity, "https://" + slug + ".app.corvale.example", user, pass, code)
                }
                return
            }
            2 -> {
                this.view.clearError()
                val user: String = this.view.userField.getText().toString()
                val pass: String = this.view.passField.getText().toString()
                // Same rule as on the team panel: a hidden or blank code field sends null.
                val code: String? = if (this.view.codeField.getVisibility() == View.VISIBLE && !this.view.codeField.getText().isBlank()) this.view.codeField.getText().toString() else null
                MainActivity.signIn(this.view.listener.value as MainActivity, "https://dev.app.corvale.example", user, pass, code)
                return
            }
            else -> {
                this.view.clearError()
                val listener: SignInListener = this.view.listener
                val activity: MainActivity = listener.value as MainActivity
                val clientId: String = ""
                if (clientId.isBlank()) {
                    val lv2: SignInView? = activity.loginView
                    if (lv2 != null) {
                        lv2.showError("Google sign-in isn't configured yet")
                        return
                    }
                    return
                }
                val lv3: SignInView? = activity.loginView
                if (lv3 != null) {
                    lv3.setLoading(true)
                }
                // An empty server client id is rejected.
                throw IllegalArgumentException("serverClientId should not be empty")
            }
        }
    }
}

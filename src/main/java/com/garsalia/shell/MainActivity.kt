package com.garsalia.shell

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import app.tasks.TaskRunnable
import java.security.SecureRandom

/**
 * The host activity: a WebView with [NativeBridge] as its JavaScript interface. Signed out it
 * shows [SignInView]; signed in, the app lock ([PinLockView]) when a PIN is set, else the device
 * unlock gate when the device has a lock, then the web app at the saved target URL.
 */
class MainActivity : AppCompatActivity() {
    lateinit var web: WebView
    lateinit var bridge: NativeBridge
    var loginView: SignInView? = null
    var pendingUrl: String? = null

    /** Paths that open in a Custom Tab even on the shell's own hosts. */
    val allowedPaths: List<String> = emptyList()

    var barcodeResult: ((String?) -> Unit)? = null
    var receiptResult: ((String?) -> Unit)? = null
    var photoResult: ((String?) -> Unit)? = null
    val barcodeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback3(this, 0)::onActivityResult)
    val receiptLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback3(this, 1)::onActivityResult)
    val photoLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback3(this, 2)::onActivityResult)
    val locationPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ResultCallback3(this, 3)::onActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        web = WebView(this)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        bridge = NativeBridge(this, web)
        web.addJavascriptInterface(bridge, JS_NAME)
        web.webViewClient = ExternalLinkClient(this)
        when {
            !bridge.hasToken() -> showSignIn()
            SessionStore.appLock(this).contains("pin_hash") -> showPinLock(PinLockView.Mode.ENTER)
            BiometricManager.from(this).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK or
                BiometricManager.Authenticators.DEVICE_CREDENTIAL) == BiometricManager.BIOMETRIC_SUCCESS -> MainActivityAction(this, 2).invoke()
            else -> loadInitialUrl()
        }
    }

    override fun onDestroy() {
        bridge.releaseVoice()
        super.onDestroy()
    }

    fun showSignIn() {
        val view = SignInView(this, SignInListener(this, 0))
        loginView = view
        setContentView(view)
    }

    /** Loads the saved target URL, else the default host and path, in the WebView. */
    fun loadInitialUrl() {
        loginView = null
        setContentView(web)
        web.loadUrl(getSharedPreferences("bizos_app", MODE_PRIVATE).getString("app_target_url", null) ?: DEFAULT_HOST + defaultPath())
        // Signed in: the voice assistant runs beside the page (a microphone service needs the mic allowed).
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) == android.content.pm.PackageManager.PERMISSION_GRANTED)
            androidx.core.content.ContextCompat.startForegroundService(this, Intent(this, VoiceService::class.java))
    }

    /** Saves the session token, then looks up the workspace host off the UI thread. */
    fun saveSessionAndSync(url: String, token: String) {
        bridge.saveToken(token)
        pendingUrl = url
        Thread(TaskRunnable(token, url, this, 12)).start()
    }

    fun showPinLock(mode: PinLockView.Mode) {
        val biometrics = BiometricManager.from(this).canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
        setContentView(PinLockView(this, mode,
            { loadInitialUrl() },
            { pin -> storePin(pin); loadInitialUrl() },
            biometrics,
            { bridge.biometricGate({ loadInitialUrl() }, {}) }))
    }

    private fun storePin(pin: String) {
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        SessionStore.appLock(this).edit()
            .putString("pin_salt", Base64.encodeToString(salt, Base64.NO_WRAP))
            .putString("pin_hash", PinLockView.hashPin(pin, salt))
            .apply()
    }

    companion object {
        const val JS_NAME = "BizOS"
        const val DEFAULT_HOST = "https://dev.shell.example"

        @JvmStatic
        fun defaultPath(): String = "/app"

        /** Signs in off the UI thread; the outcome comes back to this activity. */
        @JvmStatic
        fun signIn(activity: MainActivity, url: String, user: String, pass: String, code: String?) {
            activity.loginView?.setLoading(true)
            Thread(ApiTaskRunnable(url, user, pass, code, activity, 2)).start()
        }
    }
}

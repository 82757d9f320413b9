package com.garsalia.shell

import android.content.Context
import android.hardware.biometrics.BiometricManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import stubs.keystore.AndroidKeyStoreStandIn

/**
 * Starts MainActivity as the launcher does, after saving the given session (if any), on a host
 * whose biometric unlock is usable or not.
 */
fun startMain(token: String? = null, target: String? = null, biometric: Boolean = false): MainActivity {
    AndroidKeyStoreStandIn.install()
    val ctx: Context = RuntimeEnvironment.getApplication()
    Shadow.extract<ShadowBiometricManager>(ctx.getSystemService(BiometricManager::class.java)).setCanAuthenticate(biometric)
    if (token != null) SessionStore.get(ctx).edit().putString("session_token", token).commit()
    if (target != null) ctx.getSharedPreferences("bizos_app", 0).edit().putString("app_target_url", target).commit()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

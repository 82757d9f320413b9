package com.garsalia.shell

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import stubs.keystore.AndroidKeyStoreStandIn

/** Starts MainActivity as the launcher does, after saving the given session (if any). */
fun startMain(token: String? = null, target: String? = null): MainActivity {
    AndroidKeyStoreStandIn.install()
    val ctx: Context = RuntimeEnvironment.getApplication()
    if (token != null) SessionStore.get(ctx).edit().putString("session_token", token).commit()
    if (target != null) ctx.getSharedPreferences("bizos_app", 0).edit().putString("app_target_url", target).commit()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

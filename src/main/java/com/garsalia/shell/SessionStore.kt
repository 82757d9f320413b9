package com.garsalia.shell

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/** The one encrypted store of the session token and the app-lock PIN state ("bizos_secure"). */
object SessionStore {
    @JvmStatic
    fun get(context: Context): SharedPreferences {
        val key = MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
        return EncryptedSharedPreferences.create(
            context,
            "bizos_secure",
            key,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    /** pin_hash, pin_salt, pin_failures and pin_lock_until live beside the token. */
    @JvmStatic
    fun appLock(context: Context): SharedPreferences = get(context)
}

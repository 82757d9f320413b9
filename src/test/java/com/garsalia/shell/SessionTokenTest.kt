package com.garsalia.shell

import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionTokenTest {
    @Test
    fun pageSavesReadsAndClearsTheTokenAndSignOutForgetsPinAndTarget() {
        val main = startMain("tok-1", "https://acme.app.corvale.example/app")
        val bridge = main.bridge
        assertEquals("tok-1", bridge.getToken())
        bridge.saveToken("tok-2")
        assertEquals("tok-2", bridge.getToken())
        SessionStore.appLock(main).edit().putString("pin_hash", "h").putString("pin_salt", "s").putInt("pin_failures", 3).commit()

        bridge.clearToken()
        assertEquals("", bridge.getToken())
        val lock = SessionStore.appLock(main)
        assertFalse(lock.contains("pin_hash") || lock.contains("pin_salt") || lock.contains("pin_failures"))
        assertNull(main.getSharedPreferences("bizos_app", 0).getString("app_target_url", null))

        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(next.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) is SignInView)
    }
}

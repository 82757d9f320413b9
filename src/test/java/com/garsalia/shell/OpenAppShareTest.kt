package com.garsalia.shell

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J7: the page opens another installed app and shares a link through the bridge. */
@RunWith(RobolectricTestRunner::class)
class OpenAppShareTest {
    private val pos = ComponentName("com.corvale.pos", "com.corvale.pos.HomeActivity")

    /** Installs the till app with its launcher activity, as the device's package manager lists it. */
    private fun installPos(main: MainActivity) {
        val pm = shadowOf(main.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pos.packageName
            applicationInfo = ApplicationInfo().apply { packageName = pos.packageName }
        })
        pm.addActivityIfNotPresent(pos)
        pm.addIntentFilterForActivity(pos, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    @Test
    fun openAppStartsTheInstalledLauncherActivityWithTheDeepLink() {
        val main = startMain("tok-ana-7f3c91", "https://garsalia.app.example/app")
        installPos(main)
        assertTrue(main.bridge.openApp("com.corvale.pos", "corvalepos://order/42"))
        val started = shadowOf(main).nextStartedActivity
        assertEquals(pos, started.component)
        assertEquals(Uri.parse("corvalepos://order/42"), started.data)
    }

    @Test
    fun openAppRefusesAMissingPackageAndOpensWithoutALinkWhenNoneIsGiven() {
        val main = startMain("tok-ana-7f3c91", "https://garsalia.app.example/app")
        installPos(main)
        assertFalse(main.bridge.openApp("com.example.notinstalled", "x://y"))
        assertNull(shadowOf(main).nextStartedActivity)

        assertTrue(main.bridge.openApp("com.corvale.pos", ""))
        val started = shadowOf(main).nextStartedActivity
        assertEquals(pos, started.component)
        assertNull(started.data)
    }

    @Test
    fun shareLinkOpensTheChooserWithTheJoinedText() {
        val main = startMain("tok-ana-7f3c91", "https://garsalia.app.example/app")
        main.bridge.shareLink("https://garsalia.app.example/o/17", "Order 17")
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("Order 17 https://garsalia.app.example/o/17", send.getStringExtra(Intent.EXTRA_TEXT))

        // with no text only the link is shared
        main.bridge.shareLink("https://garsalia.app.example/o/18", "")
        val linkOnly = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://garsalia.app.example/o/18", linkOnly.getStringExtra(Intent.EXTRA_TEXT))
    }
}

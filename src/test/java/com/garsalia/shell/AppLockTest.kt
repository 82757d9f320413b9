package com.garsalia.shell

import android.os.Looper
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import app.dispatch.DispatchRunnable
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLockTest {
    private fun MainActivity.press(pin: String) {
        for (c in pin) screen().all().filterIsInstance<Button>().first { it.text == c.toString() }.performClick()
        idle(100)
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun MainActivity.texts() = screen().all().filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun pinIsCreatedTwiceThenUnlocksAndFiveFailuresLockFor15Minutes() {
        val first = startMain("tok-1")
        // The last step of a sign-in: saves the workspace URL and opens the lock in CREATE mode.
        DispatchRunnable(19, first, "https://acme.app.corvale.example/").run()
        assertTrue(first.screen() is PinLockView)
        first.press("2580")
        assertTrue(first.texts().contains("Confirm your PIN"))
        first.press("2581")
        assertTrue(first.texts().contains("Create a PIN"))
        first.press("2580"); first.press("2580")
        assertEquals("https://acme.app.corvale.example/", shadowOf(first.screen() as WebView).lastLoadedUrl)

        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(second.screen() is PinLockView)
        second.press("2580")
        assertEquals("https://acme.app.corvale.example/", shadowOf(second.screen() as WebView).lastLoadedUrl)

        val third = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        third.press("1111")
        assertTrue(third.texts().contains("Wrong PIN"))
        // At a person's pace: each error message has cleared before the next try.
        repeat(4) { idle(2000); third.press("1111") }
        assertTrue(third.texts().any { it.startsWith("Too many attempts. Try again in 900s") })
        third.press("2580")
        assertTrue(third.screen() is PinLockView)
        val until = SessionStore.appLock(third).getLong("pin_lock_until", 0)
        assertTrue(until - System.currentTimeMillis() in 14 * 60_000L..15 * 60_000L)
    }
}

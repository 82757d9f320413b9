package com.garsalia.shell

import android.graphics.Bitmap
import android.graphics.Canvas
import android.webkit.WebView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): starts BizOSApplication and MainActivity from the manifest,
 * with the session from the settings -Dshell.token (signed in when set) and -Dshell.target (the
 * saved target URL), writes a screenshot of the first screen to -Dshell.screenshot and prints the
 * screen and the URL the WebView loads.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartShell {
    @Test
    fun start() {
        val activity = startMain(System.getProperty("shell.token"), System.getProperty("shell.target"))
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val root = activity.window.decorView
        val shot = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        val file = File(System.getProperty("shell.screenshot", "target/start.png")).absoluteFile
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: " + content.javaClass.simpleName)
        if (content is WebView) println("url: " + shadowOf(content).lastLoadedUrl)
        println("screenshot: $file")
    }
}

package com.garsalia.shell

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.Base64
import androidx.camera.core.StandInCamera
import java.io.File
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** J14: capturePhoto from the bridge, through PhotoCaptureActivity, to a JPEG data URL. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoCaptureTest {
    @After fun noFrame() { StandInCamera.framePath = null; StandInCamera.rotationDegrees = null }

    /** A frame whose top half is red and bottom half blue, saved as a JPEG. */
    private fun frame(width: Int, height: Int): String {
        val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(b).apply {
            drawColor(Color.BLUE)
            drawRect(0f, 0f, width.toFloat(), height / 2f, Paint().apply { color = Color.RED })
        }
        val f = File.createTempFile("frame", ".jpg")
        f.outputStream().use { b.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return f.absolutePath
    }

    /** capturePhoto from the page: the activity started, [act] on it, the page's answer. */
    private fun capture(main: MainActivity, act: (PhotoCaptureActivity) -> Unit) =
        main.answerFrom(PhotoCaptureActivity::class.java, "onPhoto", { main.bridge.capturePhoto("onPhoto") }, act)

    private fun decode(page: JSONObject): Bitmap {
        val url = page.getString("image")
        assertTrue(url.startsWith("data:image/jpeg;base64,"))
        val bytes = Base64.decode(url.removePrefix("data:image/jpeg;base64,"), Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    private fun isRed(c: Int) = Color.red(c) > 200 && Color.blue(c) < 60
    private fun isBlue(c: Int) = Color.blue(c) > 200 && Color.red(c) < 60

    @Test
    fun captureGivesARotatedJpegDataUrlAtMost1024Px() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        StandInCamera.framePath = frame(1600, 1200)
        StandInCamera.rotationDegrees = 90
        val main = startMain("tok-ana-7f3c91")
        val image = decode(capture(main) { it.button("Capture").performClick() })
        // Turned a quarter clockwise: the frame's top (red) is now on the right.
        assertEquals(768, image.width)
        assertEquals(1024, image.height)
        assertTrue(isRed(image.getPixel(700, 512)))
        assertTrue(isBlue(image.getPixel(60, 512)))
    }

    @Test
    fun smallFramesAreNotEnlargedAndAreTurnedTheOtherWay() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        StandInCamera.framePath = frame(400, 300)
        StandInCamera.rotationDegrees = 270
        val main = startMain("tok-ana-7f3c91")
        val image = decode(capture(main) { it.button("Capture").performClick() })
        assertEquals(300, image.width)
        assertEquals(400, image.height)
        assertTrue(isRed(image.getPixel(30, 200)))
        assertTrue(isBlue(image.getPixel(270, 200)))
    }

    @Test
    fun cancelAndADeniedCameraGiveTheCancelAnswer() {
        StandInCamera.framePath = frame(400, 300)
        val main = startMain("tok-ana-7f3c91")
        // Denied: the activity asked for the camera and the answer is no.
        val denied = capture(main) { it.denyCamera() }
        assertEquals(true, denied.getBoolean("cancelled"))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        main.web.evaluateJavascript("", null)
        val cancelled = capture(main) { it.button("Cancel").performClick() }
        assertEquals(true, cancelled.getBoolean("cancelled"))
    }
}

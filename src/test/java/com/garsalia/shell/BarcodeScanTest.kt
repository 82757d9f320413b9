package com.garsalia.shell

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import androidx.camera.core.StandInCamera
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.EAN13Writer
import java.io.File
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** J15: scanBarcode from the bridge, through BarcodeScannerActivity, to the node's ingredient lookup. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BarcodeScanTest : NodeTest() {
    @After fun noFrame() { StandInCamera.framePath = null }

    /** ML Kit's init provider, as a process start would create it (see [mlKitInitProvider]). */
    @Before fun initMlKit() = mlKitInitProvider()

    /** An EAN-13 code printed black on white, as a PNG file. */
    private fun ean13(code: String): String {
        val m = EAN13Writer().encode(code, BarcodeFormat.EAN_13, 480, 200)
        val b = Bitmap.createBitmap(m.width, m.height, Bitmap.Config.ARGB_8888)
        for (y in 0 until m.height) for (x in 0 until m.width) b.setPixel(x, y, if (m[x, y]) Color.BLACK else Color.WHITE)
        val f = File.createTempFile("ean13", ".png")
        f.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return f.absolutePath
    }

    /** scanBarcode from the page: the scanner started, [act] on it, the page's answer. */
    private fun scan(main: MainActivity, act: (BarcodeScannerActivity) -> Unit = {}) =
        main.answerFrom(BarcodeScannerActivity::class.java, "onScan", { main.bridge.scanBarcode("onScan") }, act)

    @Test
    fun scannedCodeComesBackWithItsIngredientEntry() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        StandInCamera.framePath = ean13("5000112637922")
        val page = scan(startMain("tok-ana-7f3c91"))
        assertEquals("5000112637922", page.getString("barcode"))
        assertEquals("ok", page.getString("lookup_status"))
        val entry = page.getJSONObject("lookup")
        assertEquals("Cola 330 ml", entry.getString("name"))
        assertEquals("Corvale Drinks", entry.getString("brand"))
        assertNull(lastRequest("/api_ingredient_lookup").requestUrl!!.queryParameter("token"))
    }

    @Test
    fun aCodeTheNodeDoesNotKnowStillGivesTheBarcode() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        StandInCamera.framePath = ean13("9780201379624")
        val page = scan(startMain("tok-ana-7f3c91"))
        assertEquals("9780201379624", page.getString("barcode"))
        assertTrue(page.isNull("lookup"))
        assertEquals("unavailable", page.getString("lookup_status"))
    }

    @Test
    fun cancelAndADeniedCameraGiveTheCancelAnswer() {
        val main = startMain("tok-ana-7f3c91")
        val denied = scan(main) { it.denyCamera() }
        assertEquals(true, denied.getBoolean("cancelled"))

        // No frame: the camera runs but sees nothing to read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val cancelled = scan(main) { it.button("Cancel").performClick() }
        assertEquals(true, cancelled.getBoolean("cancelled"))
    }
}

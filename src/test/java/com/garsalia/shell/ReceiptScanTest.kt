package com.garsalia.shell

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import androidx.camera.core.StandInCamera
import com.google.mlkit.vision.text.Text
import java.io.File
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** J16: scanReceipt from the bridge, through ReceiptScannerActivity and text recognition, to the receipt JSON. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReceiptScanTest {
    @After fun noFrame() { StandInCamera.framePath = null }

    /** ML Kit's init provider, as a process start would create it (see [mlKitInitProvider]). */
    @Before fun initMlKit() = mlKitInitProvider()

    /** A till receipt printed in a monospace font, as a PNG file. */
    private fun receipt(vararg lines: String): String {
        val paint = Paint().apply { typeface = Typeface.MONOSPACE; textSize = 32f; color = Color.BLACK; isAntiAlias = true }
        val b = Bitmap.createBitmap(640, 60 + lines.size * 48, Bitmap.Config.ARGB_8888)
        Canvas(b).apply {
            drawColor(Color.WHITE)
            lines.forEachIndexed { i, line -> drawText(line, 40f, 70f + i * 48, paint) }
        }
        val f = File.createTempFile("receipt", ".png")
        f.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return f.absolutePath
    }

    /** scanReceipt from the page: the scanner started, [act] on it, the page's answer. */
    private fun scan(main: MainActivity, act: (ReceiptScannerActivity) -> Unit) =
        main.answerFrom(ReceiptScannerActivity::class.java, "onReceipt", { main.bridge.scanReceipt("onReceipt") }, act)

    @Test
    fun printedReceiptGivesStoreItemsTotalAndCurrency() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        StandInCamera.framePath = receipt(
            "HARBOUR FOODS", "12 Quay Street",
            "Milk           1.20", "Bread          2.50", "Apples         3.10",
            "SUBTOTAL       6.80", "TOTAL         £6.80", "CARD           6.80",
            "Thank you")
        val page = scan(startMain("tok-ana-7f3c91")) { it.button("Capture").performClick() }
        assertEquals("HARBOUR FOODS", page.getString("store"))
        val items = page.getJSONArray("items")
        assertEquals(listOf("Milk" to 1.2, "Bread" to 2.5, "Apples" to 3.1),
            (0 until items.length()).map { items.getJSONObject(it).let { o -> o.getString("name") to o.getDouble("price") } })
        assertEquals(6.8, page.getDouble("total"), 0.0)
        assertEquals("GBP", page.getString("currency"))
        assertTrue(page.getString("raw").contains("Bread"))
    }

    @Test
    fun receiptRules() {
        val scanner = Robolectric.buildActivity(ReceiptScannerActivity::class.java).setup().get()
        fun read(text: String): JSONObject {
            ResultCallback2(scanner, 2).invoke(Text(text, listOf(Text.TextBlock(text))))
            return JSONObject(shadowOf(scanner).resultIntent.getStringExtra("receipt")!!)
        }
        // The store is the first line of words; subtotal, tax and payment lines are not items, and
        // only TOTAL sets the total. Decimal commas count; the euro sign names the currency.
        val r = read("  Café Lune \n4 rue Nord\nCrêpe  4,50\nSub-Total 4,50\nVAT 0,00\nVISA 4,50\nTOTAL € 4,50\nMerci")
        assertEquals("Café Lune", r.getString("store"))
        assertEquals(1, r.getJSONArray("items").length())
        assertEquals(4.5, r.getJSONArray("items").getJSONObject(0).getDouble("price"), 0.0)
        assertEquals(4.5, r.getDouble("total"), 0.0)
        assertEquals("EUR", r.getString("currency"))
    }

    @Test
    fun cancelAndADeniedCameraGiveTheCancelAnswer() {
        val main = startMain("tok-ana-7f3c91")
        val denied = scan(main) { it.denyCamera() }
        assertEquals(true, denied.getBoolean("cancelled"))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val cancelled = scan(main) { it.button("Cancel").performClick() }
        assertEquals(true, cancelled.getBoolean("cancelled"))
        assertFalse(cancelled.has("store"))
    }
}

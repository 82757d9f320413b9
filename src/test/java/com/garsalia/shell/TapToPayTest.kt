package com.garsalia.shell

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import com.stripe.stripeterminal.Terminal
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** J13: tap to pay from the bridge, on the mock device and through the processor chain. */
@RunWith(RobolectricTestRunner::class)
class TapToPayTest : NodeTest() {
    private fun MainActivity.payAndWait(args: String): JSONObject {
        web.evaluateJavascript("", null)  // forget the last answer
        bridge.payTap(args, "onPay")
        waitFor { pageGot("onPay") != null }
        return pageGot("onPay")!!
    }

    private fun dialogButton(which: Int) {
        ShadowAlertDialog.getLatestAlertDialog().let { (it as AlertDialog).getButton(which).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun mockDeviceApprovesOrDeclinesTheOrder() {
        val main = startMain("tok-ana-7f3c91")
        main.bridge.payTap("""{"orderRef":"ord-77","amountMinor":1234,"currency":"GBP"}""", "onPay")
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Tap to pay · GBP 12.34", shadowOf(dialog).title.toString())
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertFalse(dialog.isShowing)
        val approved = main.pageGot("onPay")!!
        assertEquals("approved", approved.getString("status"))
        assertEquals("mock", approved.getString("processor"))
        assertEquals("ord-77", approved.getString("orderRef"))
        assertEquals(1234L, approved.getLong("amountMinor"))
        assertEquals("GBP", approved.getString("currency"))

        main.bridge.pay("""{"orderOid":42,"amountMinor":500,"currency":"EUR"}""", "onPay")
        dialogButton(DialogInterface.BUTTON_NEGATIVE)
        val declined = main.pageGot("onPay")!!
        assertEquals("declined", declined.getString("status"))
        assertEquals("declined", declined.getString("error"))
        assertEquals("42", declined.getString("orderRef"))
    }

    @Test
    fun missingOrderAndNonPositiveAmountAreDeclinedWithoutADialog() {
        val main = startMain("tok-ana-7f3c91")
        val before = ShadowAlertDialog.getLatestAlertDialog()
        val missing = main.payAndWait("""{"amountMinor":1234,"currency":"GBP"}""")
        assertEquals("declined", missing.getString("status"))
        assertEquals("missing_order", missing.getString("error"))
        assertEquals("bad_amount", main.payAndWait("""{"orderRef":"ord-1","amountMinor":0}""").getString("error"))
        assertEquals(before, ShadowAlertDialog.getLatestAlertDialog())
    }

    /**
     * The SDK keeps its state for the process (initialised once, the connected reader reused), so
     * the chain's steps are taken in order in one test.
     */
    @Test
    fun processorChainWithALocationRunsThroughTheSdkStandIn() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("bizos_app", 0).edit().putString("stripe_location_id", "tml_standin").commit()
        val main = startMain("tok-ana-7f3c91")
        val order = """{"orderRef":"ord-9","amountMinor":1250,"currency":"GBP","processor":"Stripe"}"""

        // No location permission: the SDK refuses to start.
        assertEquals("stripe_init_failed", main.payAndWait(order).getString("error"))

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // No NFC: discovery fails.
        val noNfc = main.payAndWait(order)
        assertEquals("stripe", noNfc.getString("processor"))
        assertEquals("stripe_discover:TAP_TO_PAY_UNSUPPORTED_DEVICE", noNfc.getString("error"))

        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        // Connected with the session's connection token; the billing stand-in declines.
        val declined = main.payAndWait(order)
        assertEquals("declined", declined.getString("status"))
        assertEquals("stripe_confirm:DECLINED_BY_STRIPE_API", declined.getString("error"))
        assertEquals("ord-9", declined.getString("orderRef"))
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        Terminal.approvePayments = true
        try {
            val approved = main.payAndWait(order)
            assertEquals("approved", approved.getString("status"))
            assertEquals("stripe", approved.getString("processor"))
            assertTrue(approved.getString("processorRef").startsWith("pi_"))
            assertEquals(1250L, approved.getLong("amountMinor"))
            assertEquals("GBP", approved.getString("currency"))
        } finally {
            Terminal.approvePayments = false
        }
    }
}

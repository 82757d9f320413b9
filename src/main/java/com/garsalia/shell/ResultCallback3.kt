/*
 * Routes activity results back to MainActivity, casting input by kind: an ActivityResult for kinds
 * 0 to 2, and a permission-to-granted map for any other kind. Kinds 0 to 2 take the one-shot
 * callback stored on the activity, clear it, and pass it the string extra or null. Any other kind
 * either starts work-shift tracking or tells the page that location was refused.
 */
package com.garsalia.shell

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.webkit.WebView

import workshift.WorkShiftController

// kind 0..2 hands an activity result's string extra to the matching pending callback;
// any other kind handles the location permission result.
class ResultCallback3(
    val activity: MainActivity,
    val kind: Int
) : ActivityResultCallback<Any> {
    override fun onActivityResult(input: Any) {
        var text: String? = null
        val target = activity
        when (kind) {
            0 -> {
                val result = input as ActivityResult
                val callback = target.barcodeResult
                // The pending callback is cleared before it runs, so each request is answered once
                // and a new request can install its own callback.
                target.barcodeResult = null
                if (result.resultCode == android.app.Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    if (data != null) {
                        text = data.getStringExtra("barcode")
                    }
                }
                // The callback receives null when the result is not RESULT_OK or the barcode extra
                // is absent.
                callback?.let { it.invoke(text) }
                return
            }
            1 -> {
                val result = input as ActivityResult
                val callback = target.receiptResult
                target.receiptResult = null
                if (result.resultCode == android.app.Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    if (data != null) {
                        text = data.getStringExtra("receipt")
                    }
                }
                callback?.let { it.invoke(text) }
                return
            }
            2 -> {
                val result = input as ActivityResult
                val callback = target.photoResult
                target.photoResult = null
                if (result.resultCode == android.app.Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    if (data != null) {
                        text = data.getStringExtra("photo_path")
                    }
                }
                callback?.let { it.invoke(text) }
                return
            }
            else -> {
                val map = input as Map<*, *>
                // Either precise or approximate location is enough. A missing key counts as not
                // granted.
                if (map["android.permission.ACCESS_FINE_LOCATION"] == true || map["android.permission.ACCESS_COARSE_LOCATION"] == true) {
                    WorkShiftController.start(target)
                } else {
                    val web: WebView = target.web
                    // The existence check lets a page that has no bizosOnShiftDenied ignore the
                    // denial without a script error.
                    web.evaluateJavascript("window.bizosOnShiftDenied && window.bizosOnShiftDenied()", null)
                }
                return
            }
        }
    }
}

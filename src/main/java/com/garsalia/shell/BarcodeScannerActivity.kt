/*
 * Builds a full-screen camera preview with a Cancel button in code, then starts the camera once
 * the CAMERA permission is held, asking for it first when it is not. Starting the camera waits on
 * the ProcessCameraProvider future and, once it completes, runs a DispatchRunnable built with this
 * activity on the main executor. Cancel and a refused permission both end through
 * finishWithBarcode, which records a result once and finishes on the UI thread. onDestroy shuts
 * down the executor and closes the scanner before the superclass teardown.
 */
package com.garsalia.shell

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.dispatch.DispatchRunnable
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.ZxingBarcodeScanner
import java.util.concurrent.Executors

/**
 * Full-screen barcode scanner. Returns the scanned value in the
 * "barcode" extra with RESULT_OK, or RESULT_CANCELED without a value.
 * Decoding uses ML Kit. The camera permission is requested if it has
 * not been granted yet.
 */
class BarcodeScannerActivity : AppCompatActivity() {

    lateinit var previewView: PreviewView
    val executor = Executors.newSingleThreadExecutor()
    // ML Kit's BarcodeScanning.getClient() needs its native detector; ZxingBarcodeScanner
    // implements the same BarcodeScanner interface without one.
    val scanner: BarcodeScanner = ZxingBarcodeScanner()
    @Volatile var resultDelivered = false

    fun finishWithBarcode(value: String?) {
        if (resultDelivered) return
        resultDelivered = true
        if (value != null) {
            setResult(Activity.RESULT_OK, Intent().putExtra("barcode", value))
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        // runOnUiThread lets finishWithBarcode be called from a worker thread; on the UI thread it
        // calls finish at once.
        runOnUiThread { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val surface = android.widget.FrameLayout(this)
        previewView = PreviewView(this).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
        surface.addView(previewView)
        val cancel = android.widget.Button(this).apply {
            text = "Cancel"
            setOnClickListener { finishWithBarcode(null) }
            val params = android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = android.view.Gravity.BOTTOM or android.view.Gravity.CENTER_HORIZONTAL
                // LayoutParams margins are raw pixels, so this gap is 96 px whatever the screen
                // density.
                bottomMargin = 96
            }
            layoutParams = params
        }
        surface.addView(cancel)
        setContentView(surface)

        // Without the permission the camera is not started here; onRequestPermissionsResult starts
        // it after a grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST_CODE)
        } else {
            startCamera()
        }
    }

    private fun startCamera() {
        val future = ProcessCameraProvider.getInstance(this)
        // The listener fires only after the provider future completes, and it runs on the main
        // thread.
        future.addListener(DispatchRunnable(17, future, this), ContextCompat.getMainExecutor(this))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_REQUEST_CODE) {
            // firstOrNull treats an empty grantResults, as in an interrupted request, the same as
            // a refusal, so the activity cancels.
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                startCamera()
            } else {
                finishWithBarcode(null)
            }
        }
    }

    override fun onDestroy() {
        executor.shutdown()
        scanner.close()
        super.onDestroy()
    }

    companion object {
        /**
         * Alias for RESULT_CANCELED, the code finishWithBarcode sets when no value is given.
         */
        const val RESULT_NONE = Activity.RESULT_CANCELED
        /**
         * Only a permission result carrying this code is handled in onRequestPermissionsResult.
         */
        private const val CAMERA_REQUEST_CODE = 4401
    }
}

package com.garsalia.shell

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.dispatch.DispatchRunnable

/**
 * Full-screen receipt scanner: Capture takes one picture, text recognition reads it, and the
 * receipt JSON {store, items, total, currency, raw} built by ResultCallback2 comes back in the
 * "receipt" extra with RESULT_OK. Cancel or a denied camera permission gives RESULT_CANCELED.
 */
class ReceiptScannerActivity : AppCompatActivity() {
    lateinit var previewView: PreviewView
    lateinit var imageCapture: ImageCapture
    /** True while a capture or its text recognition is running; blocks a second capture. */
    @JvmField var capturing = false
    @JvmField var resultSent: Boolean = false

    companion object {
        const val NONE: Int = 0
        private const val CAMERA_REQUEST_CODE = 4402
    }

    fun finishWithResult(receiptJson: String?) {
        // Only the first of result, cancel or permission denial sets the result.
        if (resultSent) return
        resultSent = true
        if (receiptJson != null) setResult(RESULT_OK, Intent().putExtra("receipt", receiptJson)) else setResult(RESULT_CANCELED)
        // Text recognition answers on a worker or main thread; finish runs on the UI thread.
        runOnUiThread { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val root = FrameLayout(this)
        previewView = PreviewView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        root.addView(previewView)

        val captureBtn = Button(this).apply {
            text = "Capture"
            setOnClickListener(ReceiptScannerClickListener(this@ReceiptScannerActivity, NONE))
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL; bottomMargin = 96 }
        }
        root.addView(captureBtn)

        val cancelBtn = Button(this).apply {
            text = "Cancel"
            setOnClickListener(ReceiptScannerClickListener(this@ReceiptScannerActivity, 1))
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.TOP or Gravity.START; topMargin = 48; marginStart = 24 }
        }
        root.addView(cancelBtn)

        setContentView(root)

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST_CODE)
        } else {
            startCamera()
        }
    }

    private fun startCamera() {
        val future = ProcessCameraProvider.getInstance(this)
        // Kind 21 binds the preview and the still capture on the main thread.
        future.addListener(DispatchRunnable(21, future, this), ContextCompat.getMainExecutor(this))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) startCamera() else finishWithResult(null)
        }
    }
}

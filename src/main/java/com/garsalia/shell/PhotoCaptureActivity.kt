/*
 * Full-screen camera screen that hands a captured photo's file path back to whoever started it.
 * onCreate builds a preview with Capture and Cancel buttons, then either asks for camera
 * permission or, when it is already held, waits for ProcessCameraProvider and hands off to
 * DispatchRunnable on the main executor. saveCapturedPhoto turns an ImageProxy's encoded bytes
 * into an upright, size-capped JPEG in the cache directory. finishWithPath sets the activity
 * result once and finishes.
 */
package com.garsalia.shell

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.dispatch.DispatchRunnable
import java.io.File
import java.io.FileOutputStream

class PhotoCaptureActivity : AppCompatActivity() {
    lateinit var previewView: PreviewView
    lateinit var imageCapture: ImageCapture
    @JvmField var capturing = false
    /**
     * Set by the first finishWithPath call; later calls return early, so the result is set and
     * finish is requested only once.
     */
    @JvmField var resultSent: Boolean = false

    companion object {
        const val NONE: Int = 0
        /**
         * Returns null when the bytes do not decode to a bitmap, otherwise the absolute path of
         * the written file.
         */
        @JvmStatic fun saveCapturedPhoto(activity: PhotoCaptureActivity, image: ImageProxy): String? {
            // The remaining bytes of the first plane are copied out and decoded as one image.
            val buffer = image.planes[0].buffer
            val bytes = ByteArray(buffer.remaining())
            buffer.get(bytes)

            val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null

            // rotationDegrees is applied with a matrix so the saved bitmap is upright; a 90 degree
            // turn swaps width and height.
            val rotation = image.imageInfo.rotationDegrees
            val rotated = if (rotation != 0) {
                val m = Matrix().apply { postRotate(rotation.toFloat()) }
                Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, m, true)
            } else decoded
            val maxDim = 1024
            // scale is capped at 1, so only images longer than 1024 on their longer side shrink:
            // 4000x3000 gives 0.256 and becomes 1024x768, while 800x600 stays as it is.
            val scale = minOf(1f, maxDim.toFloat() / maxOf(rotated.width, rotated.height))
            val bitmap = if (scale < 1f) Bitmap.createScaledBitmap(rotated, (rotated.width * scale).toInt(), (rotated.height * scale).toInt(), true) else rotated
            // nanoTime in the name keeps separate captures apart, and use closes the stream even
            // if compress throws.
            val out = File(activity.cacheDir, "photo_${System.nanoTime()}.jpg")
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 70, it) }
            return out.absolutePath
        }
    }

    /**
     * A null path means cancellation and gives RESULT_CANCELED with no data; otherwise RESULT_OK
     * carries the path under photo_path. finish is posted through runOnUiThread so this can be
     * called from a non-UI thread.
     */
    fun finishWithPath(path: String?) {
        if (resultSent) return
        resultSent = true
        if (path != null) setResult(RESULT_OK, Intent().putExtra("photo_path", path)) else setResult(RESULT_CANCELED)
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
            // Both buttons share one listener class and are told apart by the second argument:
            // NONE here, 1 for Cancel.
            setOnClickListener(PhotoCaptureClickListener(this@PhotoCaptureActivity, NONE))
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL; bottomMargin = 96 }
        }
        root.addView(captureBtn)

        val cancelBtn = Button(this).apply {
            text = "Cancel"
            setOnClickListener(PhotoCaptureClickListener(this@PhotoCaptureActivity, 1))
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.TOP or Gravity.START; topMargin = 48; marginStart = 24 }
        }
        root.addView(cancelBtn)

        setContentView(root)

        // Without camera permission the camera provider is not requested yet;
        // onRequestPermissionsResult picks up under the same 4403 code.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 4403)
        } else {
            val future = ProcessCameraProvider.getInstance(this)
            // The listener runs on the main thread once the provider future completes.
            future.addListener(DispatchRunnable(20, future, this), ContextCompat.getMainExecutor(this))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes are ignored. An empty grantResults counts as a denial through
        // firstOrNull and ends with a cancelled result.
        if (requestCode == 4403) {
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                val future = ProcessCameraProvider.getInstance(this)
                future.addListener(DispatchRunnable(20, future, this), ContextCompat.getMainExecutor(this))
            } else finishWithPath(null)
        }
    }
}

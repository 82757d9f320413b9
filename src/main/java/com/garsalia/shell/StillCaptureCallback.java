package com.garsalia.shell;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

import app.callback.ActionAdapter;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.nio.ByteBuffer;

/**
 * Still-capture callback; kind 0 saves the photo for PhotoCaptureActivity, kind 1 reads a receipt
 * for ReceiptScannerActivity with text recognition.
 */
public final class StillCaptureCallback extends ImageCapture.OnImageCapturedCallback {
    public final int kind;
    public final Object activity;

    public StillCaptureCallback(Object activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCaptureSuccess(ImageProxy image) {
        switch (this.kind) {
            case 0: {
                PhotoCaptureActivity a = (PhotoCaptureActivity) this.activity;
                String path;
                try {
                    path = PhotoCaptureActivity.saveCapturedPhoto(a, image);
                } finally {
                    image.close();
                }
                // A frame that does not decode ends the activity without a photo.
                a.finishWithPath(path);
                return;
            }
            default: {
                ReceiptScannerActivity a = (ReceiptScannerActivity) this.activity;
                // The capture is JPEG: decoded here and handed over upright-by-rotation.
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap == null) {
                    image.close();
                    a.capturing = false;
                    return;
                }
                InputImage input = InputImage.fromBitmap(bitmap, image.getImageInfo().getRotationDegrees());
                ResultCallback2 onText = new ResultCallback2(a, 2);
                TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
                        .process(input)
                        .addOnSuccessListener(text -> onText.invoke(text))
                        .addOnFailureListener(new ActionAdapter(a, 0))
                        .addOnCompleteListener(new CloseOnCompleteListener<>(image, 0));
                return;
            }
        }
    }

    @Override
    public final void onError(ImageCaptureException exception) {
        // A failed capture allows another try.
        switch (this.kind) {
            case 0:
                ((PhotoCaptureActivity) this.activity).capturing = false;
                return;
            default:
                ((ReceiptScannerActivity) this.activity).capturing = false;
                return;
        }
    }
}

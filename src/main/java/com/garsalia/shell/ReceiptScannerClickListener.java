/*
 * Handles the receipt scanner's buttons. Kind 0 starts one still capture if the camera use case is
 * ready, no capture is running and no result has been sent; its result goes to
 * StillCaptureCallback with code 1. Any other kind finishes with a null result.
 */
package com.garsalia.shell;

import android.view.View;

import androidx.core.content.ContextCompat;

import androidx.camera.core.ImageCapture;

public final class ReceiptScannerClickListener
        implements View.OnClickListener {
    public final int kind;
    public final ReceiptScannerActivity activity;

    public ReceiptScannerClickListener(ReceiptScannerActivity receiptScannerActivity, int kind) {
        this.kind = kind;
        this.activity = receiptScannerActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ReceiptScannerActivity activity = this.activity;
                ImageCapture imageCapture = activity.imageCapture;
                if (imageCapture != null && !activity.capturing && !activity.resultSent) {
                    // Set before takePicture so repeated taps cannot queue more captures before
                    // the callback runs.
                    activity.capturing = true;
                    imageCapture.takePicture(ContextCompat.getMainExecutor(activity), new StillCaptureCallback(activity, 1));
                    return;
                }
                return;
            }
            default: {
                this.activity.finishWithResult(null);
                return;
            }
        }
    }
}

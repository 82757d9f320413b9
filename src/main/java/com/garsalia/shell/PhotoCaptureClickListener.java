/*
 * Handles the photo screen's buttons. Kind 0 starts one still capture; its result goes to
 * StillCaptureCallback with code 0 on the main thread. Any other kind finishes the activity with a
 * null path.
 */
package com.garsalia.shell;

import android.view.View;

import androidx.core.content.ContextCompat;

import androidx.camera.core.ImageCapture;

public final class PhotoCaptureClickListener
        implements View.OnClickListener {
    public final int kind;
    public final PhotoCaptureActivity activity;

    public PhotoCaptureClickListener(PhotoCaptureActivity photoCaptureActivity, int kind) {
        this.kind = kind;
        this.activity = photoCaptureActivity;
    }

    @Override
    public final void onClick(View view) {
        PhotoCaptureActivity a = this.activity;
        switch (this.kind) {
            case 0: {
                ImageCapture imageCapture = a.imageCapture;
                // The capturing flag blocks a second capture while one is in progress or after a
                // result has been sent.
                if (imageCapture != null && !a.capturing && !a.resultSent) {
                    // The flag is set before takePicture, so a second tap that comes before the
                    // callback is ignored.
                    a.capturing = true;
                    // The main executor delivers the capture callback on the UI thread, where the
                    // activity can be changed.
                    imageCapture.takePicture(ContextCompat.getMainExecutor(a), new StillCaptureCallback(a, 0));
                    return;
                }
                return;
            }
            default: {
                // A null path finishes the screen without a photo.
                a.finishWithPath(null);
                return;
            }
        }
    }
}

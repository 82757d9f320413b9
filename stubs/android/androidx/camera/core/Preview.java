// Stand-in for CameraX androidx.camera.core.Preview (camera-core is not served by the registry).
// When bound, it hands the stand-in camera's frame to its SurfaceProvider (PreviewView shows it).
package androidx.camera.core;

import android.graphics.Bitmap;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        this.surfaceProvider = provider;
    }

    @Override
    public void onBound(boolean bound) {
        if (surfaceProvider == null) return;
        surfaceProvider.onFrame(bound ? StandInCamera.frameBitmap() : null);
    }

    /** Receives the preview frame (null when the preview stops). */
    public interface SurfaceProvider {
        void onFrame(Bitmap frame);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}

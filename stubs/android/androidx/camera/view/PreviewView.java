// Stand-in for CameraX androidx.camera.view.PreviewView (camera-view is not served by the
// registry). A FrameLayout whose SurfaceProvider shows the stand-in camera's frame
// (androidx.camera.core.StandInCamera) in an ImageView while a Preview is bound to it.
package androidx.camera.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    private final ImageView frameView;
    private final Preview.SurfaceProvider surfaceProvider;

    public PreviewView(Context context) {
        super(context);
        frameView = new ImageView(context);
        frameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceProvider = frame -> frameView.post(() -> frameView.setImageBitmap(frame));
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public enum StreamState {
        IDLE,
        STREAMING
    }
}

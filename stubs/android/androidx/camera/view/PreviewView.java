// Stand-in for CameraX androidx.camera.view.PreviewView (camera-view is not served by the
// registry). A FrameLayout whose SurfaceProvider shows the stand-in camera's frame
// (androidx.camera.core.StandInCamera) in an ImageView while a Preview is bound to it.
package androidx.camera.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.core.Preview;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicReference;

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

    // The members the R8-named PreviewView code (preview.PreviewHost in TaggedHolder/ListenerAdapter) uses.
    public androidx.camera.core.impl.p_2 activeCamera;
    public preview.PreviewImplementation implementation;
    public ImplementationMode implementationMode = ImplementationMode.PERFORMANCE;
    public final preview.PreviewTransform transform = new preview.PreviewTransform();
    public final MutableLiveData<StreamState> streamState = new MutableLiveData<>(StreamState.IDLE);
    public final AtomicReference<preview.StreamStateObserver> activeStreamObserver = new AtomicReference<>();
    public boolean useDisplayRotation = true;

    public void redraw() {
        invalidate();
    }

    /** COMPATIBLE mode previews through a TextureView; PERFORMANCE uses a SurfaceView. */
    public static boolean needsTexture(app.camera.SurfaceRequest request, ImplementationMode mode) {
        return mode == ImplementationMode.COMPATIBLE;
    }

    public enum ImplementationMode {
        PERFORMANCE,
        COMPATIBLE
    }

    public enum StreamState {
        IDLE,
        STREAMING
    }
}

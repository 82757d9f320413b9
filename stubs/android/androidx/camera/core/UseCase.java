// Stand-in for CameraX androidx.camera.core.UseCase (camera-core is not served by the registry):
// the common type of Preview, ImageCapture and ImageAnalysis that ProcessCameraProvider binds.
package androidx.camera.core;

public abstract class UseCase {
    /** Called by the stand-in ProcessCameraProvider when the use case is bound (true) or unbound (false). */
    public abstract void onBound(boolean bound);
}

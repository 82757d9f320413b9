// Stand-in for CameraX's CameraCaptureCallback (R8-renamed androidx.camera.core.impl.j_2), not served.
package androidx.camera.core.impl;

public abstract class j_2 {
}

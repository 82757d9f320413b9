// Stand-in for CameraX's CameraControl (androidx.camera:camera-core), not served by the registry: only the
// exception a camera operation fails with when the camera is not active.
package androidx.camera.core;

public interface CameraControl {
    final class OperationCanceledException extends Exception {
        public OperationCanceledException(String message) {
            super(message);
        }
    }
}

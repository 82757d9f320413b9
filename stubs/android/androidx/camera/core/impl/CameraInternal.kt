// Stand-in for CameraX's CameraInternal (real name; CameraX is not served). Only its State enum, which
// DispatchRunnable kind 10 compares. If the camera stand-ins also declare CameraInternal, keep one.
package androidx.camera.core.impl

interface CameraInternal {
    enum class State { RELEASED, RELEASING, CLOSED, PENDING_OPEN, CLOSING, OPENING, OPEN, CONFIGURED }
}

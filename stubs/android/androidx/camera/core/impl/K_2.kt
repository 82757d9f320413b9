// Stand-in for CameraX's ImageReaderProxy (R8-renamed androidx.camera.core.impl.K_2); CameraX is not served.
// a() = acquireLatestImage(): the newest image, or null when none is available.
package androidx.camera.core.impl

import androidx.camera.core.ImageProxy

interface K_2 {
    fun a(): ImageProxy?
}

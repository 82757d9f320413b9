// Stand-in for two merged library classes (holders.SharedHolder): the Camera2 capture-session compat
// wrapper (session + handler) and emoji2's EditText helper. Neither library is served.
package holders

import android.hardware.camera2.CameraCaptureSession
import android.widget.EditText

class SharedHolder {
    @JvmField val target: Any
    @JvmField val handler: Any?

    constructor(session: CameraCaptureSession, handler: androidx.camera.camera2.internal.compat.n_2) {
        target = session
        this.handler = handler
    }

    constructor(editText: EditText) {
        target = editText
        handler = null
    }
}

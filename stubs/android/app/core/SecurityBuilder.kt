// Stand-in for CameraX's SurfaceProcessorNode rotation fan-out (R8-renamed app.core.SecurityBuilder), not served:
// pushes the input's rotation to the output edge of one map entry.
package app.core

import app.dispatch.RotationTarget

open class SecurityBuilder {
    @JvmField var rotationDegrees: Int = 0
    @JvmField var mirroring: Int = 0

    fun handle(input: RotationTarget, entry: Map.Entry<*, *>) {
        val output = entry.value as? RotationTarget ?: input
        output.updateTransformation(rotationDegrees, mirroring)
    }
}

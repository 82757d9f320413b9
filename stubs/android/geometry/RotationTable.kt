// Stand-in for CameraX's TransformUtils constants (R8-renamed geometry.RotationTable); CameraX is not served.
// normalizedRect = NORMALIZED_RECT, the (-1,-1)-(1,1) square of normalized device coordinates.
package geometry

import android.graphics.RectF

object RotationTable {
    @JvmField val normalizedRect = RectF(-1f, -1f, 1f, 1f)
}

// Stand-in for ML Kit's text geometry helper (R8-renamed geometry.ShapeConverter), not served. cornerPoints(box) = the
// four corners of the box rotated by its angle about its top-left corner (clockwise from top-left);
// boundingBox(points) = the smallest Rect holding them.
package geometry

import android.graphics.Point
import android.graphics.Rect
import com.google.android.gms.internal.mlkit_vision_text_common.zzl
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

object ShapeConverter {
    @JvmStatic fun cornerPoints(box: zzl.Box): List<Point> {
        val radians = Math.toRadians(box.zze.toDouble())
        val c = cos(radians)
        val s = sin(radians)
        return listOf(0 to 0, box.zzc to 0, box.zzc to box.zzd, 0 to box.zzd).map { (x, y) ->
            Point(box.zza + (x * c - y * s).roundToInt(), box.zzb + (x * s + y * c).roundToInt())
        }
    }

    @JvmStatic fun boundingBox(points: List<Point>): Rect {
        val rect = Rect(Int.MAX_VALUE, Int.MAX_VALUE, Int.MIN_VALUE, Int.MIN_VALUE)
        for (p in points) {
            rect.left = minOf(rect.left, p.x)
            rect.top = minOf(rect.top, p.y)
            rect.right = maxOf(rect.right, p.x)
            rect.bottom = maxOf(rect.bottom, p.y)
        }
        return rect
    }
}

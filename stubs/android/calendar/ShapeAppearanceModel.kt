// Stand-in for Material's ShapeAppearanceModel (calendar.ShapeAppearanceModel as the code names it); Material is not on
// the classpath. builder(context, shapeAppearance, overlay, defaultCornerSize).build() keeps the two style resources
// and the default corner size it was built from.
package calendar

import android.content.Context

class ShapeAppearanceModel private constructor(
    @JvmField val shapeAppearanceResId: Int,
    @JvmField val overlayResId: Int,
    @JvmField val defaultCornerSize: DefaultFactory,
) {
    class Builder(private val shapeAppearanceResId: Int, private val overlayResId: Int, private val defaultCornerSize: DefaultFactory) {
        fun build() = ShapeAppearanceModel(shapeAppearanceResId, overlayResId, defaultCornerSize)
    }

    companion object {
        @JvmStatic fun builder(context: Context, shapeAppearanceResId: Int, overlayResId: Int, defaultCornerSize: DefaultFactory) =
            Builder(shapeAppearanceResId, overlayResId, defaultCornerSize)
    }
}

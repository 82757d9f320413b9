// Stand-in for Material's R.styleable.MaterialCalendarItem (R8-renamed styles.Styleables.calendarItem); Material is not
// on the classpath. Indices 0-3 are the framework insets (left, right, top, bottom); Material's six item attributes
// (4-9) are not in this app's resources, so their slots hold 0 and read as absent.
package styles

object Styleables {
    @JvmField val calendarItem = intArrayOf(
        android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom,
        0, 0, 0, 0, 0, 0,
    )
}

// Stand-in for Material's AbsoluteCornerSize (R8-renamed calendar.DefaultFactory; unrelated to parcel.DefaultFactory);
// Material is not on the classpath. size = the corner size in pixels.
package calendar

class DefaultFactory(@JvmField val size: Int)

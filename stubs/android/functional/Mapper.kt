// Stand-in for CameraX's androidx.arch Function (R8-renamed functional.Mapper), not served.
package functional

fun interface Mapper {
    fun map(o: Any?): Any?
}

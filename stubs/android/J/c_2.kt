// Stand-in for Camera2's Camera2ImplConfig.Builder as R8 renamed it (J.c_2); CameraX is not served.
package J

open class c_2 {
    @JvmField val options = LinkedHashMap<Any, Any?>()
}

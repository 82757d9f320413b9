// Stand-in for CameraX's ExifData.Builder (R8-renamed imaging.ListenerHolder), not served: the EXIF attributes
// a capture result writes, by tag name.
package imaging

open class ListenerHolder {
    @JvmField val attributes: MutableMap<String, String> = LinkedHashMap()
}

// Stand-in for CameraX's MutableOptionsBundle (R8-renamed androidx.camera.core.impl.Q_2); CameraX is not
// served. l() = create(), s(option, value) = insertOption.
package androidx.camera.core.impl

open class Q_2 {
    @JvmField val options = LinkedHashMap<String, Any?>()

    fun s(option: String, value: Any?) {
        options[option] = value
    }

    companion object {
        @JvmStatic fun l(): Q_2 = Q_2()
    }
}

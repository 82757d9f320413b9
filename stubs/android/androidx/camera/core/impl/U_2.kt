// Stand-in for CameraX's OptionsBundle (R8-renamed androidx.camera.core.impl.U_2); CameraX is not served.
// i(bundle) = from(config): an unmodifiable copy of the options.
package androidx.camera.core.impl

open class U_2(@JvmField val options: Map<String, Any?>) {
    companion object {
        @JvmStatic fun i(bundle: Q_2): U_2 = U_2(java.util.Collections.unmodifiableMap(LinkedHashMap(bundle.options)))
    }
}

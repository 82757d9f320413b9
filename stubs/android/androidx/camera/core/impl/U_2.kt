// Stand-in for CameraX's OptionsBundle (R8-renamed androidx.camera.core.impl.U_2); CameraX is not served.
// i(bundle) = from(config): an unmodifiable copy of the options. c = the shared empty bundle (a Config, x_2).
package androidx.camera.core.impl

open class U_2(@JvmField val options: Map<String, Any?>) : x_2 {
    companion object {
        @JvmField val c = U_2(emptyMap())
        @JvmStatic fun i(bundle: Q_2): U_2 = U_2(java.util.Collections.unmodifiableMap(LinkedHashMap(bundle.options)))
    }
}

// Stand-in for CameraX's TagBundle (R8-renamed androidx.camera.core.impl.h0_2), not served: the tags a capture
// request carried, by key (app.surface.CameraDelegate hands it on).
package androidx.camera.core.impl

open class h0_2(@JvmField val tags: Map<String, Any?> = emptyMap())

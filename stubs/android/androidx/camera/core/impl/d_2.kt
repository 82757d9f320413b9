// Stand-in for the CameraX holder TaggedHolder builds around a fresh lock object (R8-renamed
// androidx.camera.core.impl.d_2), not served.
package androidx.camera.core.impl

open class d_2(@JvmField val lock: Any)

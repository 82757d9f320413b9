// Stand-in for CameraX's SessionConfig.Builder (R8-renamed androidx.camera.core.impl.b0_2); CameraX is not served.
// A type only: the empty camera control ignores the builder it is given.
package androidx.camera.core.impl

open class b0_2

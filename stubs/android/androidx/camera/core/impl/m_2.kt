// Stand-in for CameraX's ReadableConfig (R8-renamed androidx.camera.core.impl.m_2), not served: j() is
// getConfig().
package androidx.camera.core.impl

interface m_2 {
    fun j(): x_2
}

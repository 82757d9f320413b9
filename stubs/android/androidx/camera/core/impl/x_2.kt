// Stand-in for CameraX's Config (R8-renamed androidx.camera.core.impl.x_2), not served; a type only.
package androidx.camera.core.impl

interface x_2

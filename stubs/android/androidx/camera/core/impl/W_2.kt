// Stand-in for CameraX's Quirk marker (R8-renamed androidx.camera.core.impl.W_2), not served.
package androidx.camera.core.impl

interface W_2

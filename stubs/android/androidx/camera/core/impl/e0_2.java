// Stand-in for CameraX's SessionConfig (R8-renamed androidx.camera.core.impl.e0_2); CameraX is not served.
// Carried through the use-case attach state only; the code reads no member of it.
package androidx.camera.core.impl;

public class e0_2 {
}

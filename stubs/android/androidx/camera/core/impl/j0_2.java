// Stand-in for CameraX's UseCaseConfig (R8-renamed androidx.camera.core.impl.j0_2); CameraX is not served.
// Carried through the use-case attach state only; the code reads no member of it.
package androidx.camera.core.impl;

public interface j0_2 {
}
